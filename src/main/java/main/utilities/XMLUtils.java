package main.utilities;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Every failure from these parsers and queries is rethrown wrapped in ExceptionWrapper.
 */
public class XMLUtils
{
    /**
     * Creates the DOM representation of an XML document.
     * 
     * @return An org.w3c.dom.Document object model representation of the
     *         input file.
     */
    public static Document parseXmlFile(String filename) throws ExceptionWrapper
    {
        // get the factory
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = null;
        // setFeature throws ParserConfigurationException for a feature the parser does not
        // support. The load-external-dtd name is an Apache parser feature, so a parser lacking it
        // makes the call fail with a wrapped exception.
        try
        {
            // do not resolve external entities or DTDs
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // get the builder
            db = dbf.newDocumentBuilder();
            Document dom = null;
            try
            {

                // parse the xml file and get the dom object
                dom = db.parse(new File(filename));
            } catch(SAXException ex)
            {
                // A malformed document and an unreadable file both surface as ExceptionWrapper. A
                // relative filename resolves against the working directory.
                throw new ExceptionWrapper(ex);
            } catch(IOException ex)
            {
                throw new ExceptionWrapper(ex);
            }
            return dom;
        } catch(ParserConfigurationException pce)
        {
            throw new ExceptionWrapper(pce);
        }

    }

    public static Document parseXmlFile(URL url) throws ExceptionWrapper
    {
        // The stream opened from the URL is handed to the stream overload and closed after it;
        // a failure to open or close it is wrapped here.
        try(InputStream inputStream = url.openStream())
        {
            return parseXmlFile(inputStream);
        } catch(IOException ex)
        {
            throw new ExceptionWrapper(ex);
        }
    }

    public static Document parseXmlFile(InputStream inputStream) throws ExceptionWrapper
    {
        // get the factory
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = null;
        try
        {
            // do not resolve external entities or DTDs
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // get the builder
            db = dbf.newDocumentBuilder();
            Document dom = null;
            try
            {
                // parse the xml file and get the dom object
                dom = db.parse(inputStream);
            } catch(SAXException ex)
            {
                throw new ExceptionWrapper(ex);
            } catch(IOException ex)
            {
                throw new ExceptionWrapper(ex);
            }
            return dom;
        } catch(ParserConfigurationException pce)
        {
            throw new ExceptionWrapper(pce);
        }
    }

    /**
     * Catches every Exception, runtime ones included, so all failures arrive wrapped,
     * configuration failures too.
     */
    public static Document parseXMLString(String xmlString) throws ExceptionWrapper
    {
        Document returnDocument = null;
        try
        {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // do not resolve external entities or DTDs
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder db;

            db = dbf.newDocumentBuilder();
            // The string is read as characters, so an encoding declaration inside it does not
            // change how it is decoded.
            returnDocument = db.parse(new InputSource(new StringReader(xmlString)));
        } catch(Exception e)
        {
            throw new ExceptionWrapper(e);
        }
        return returnDocument;
    }

    /**
     * Convenience method that wraps the xpath API.
     * 
     * @param nd
     *            the location in the document from which to extract the child
     *            nodes.
     * @param xpath
     *            the xpath expression to apply.
     * @return the list of matching child nodes.
     */
    public static NodeList extractNodes(Node nd, String xpath) throws ExceptionWrapper
    {
        NodeList nl = null;
        try
        {
            // A new XPath is built on every call; relative expressions are evaluated from nd.
            XPath xpathInstance = XPathFactory.newInstance().newXPath();
            nl = (NodeList)xpathInstance.evaluate(xpath, nd, XPathConstants.NODESET);
        } catch(XPathExpressionException xpe)
        {
            throw new ExceptionWrapper(xpe);
        }
        return nl;
    }

    /**
     * Convenience method that wraps the xpath API extracting the first
     * node of those found.
     * 
     * @param nd
     *            the location in the document from which to extract the child
     *            node.
     * @param xpath
     *            the xpath expression to apply.
     * @return the first matching child node, or null if none matches.
     */
    public static Node extractNode(Node nd, String xpath) throws ExceptionWrapper
    {
        Node returnNode = null;
        NodeList nl = extractNodes(nd, xpath);
        // Nodes come in document order, so item 0 is the first match in the document.
        if(nl.getLength() > 0)
        {
            returnNode = nl.item(0);
        }
        return returnNode;
    }

    /**
     * Convenience method to get the text from a node regardless whether it is a
     * text or cdata node.
     * 
     * @param nd
     *            the node in which to extract the text from.
     * @return the text value of the node.
     */
    public static String getNodeText(Node nd)
    {
        if(nd == null)
        {
            return null;
        }
        else
        {
            // Only the first child is read. Text split across several children comes back partial,
            // and an element child yields null since elements have no node value.
            Node textNode = nd.getFirstChild();
            if(textNode != null)
            {
                // be it text or cdata, the following call does the trick.
                return textNode.getNodeValue();
            } else
            {
                // An element with no children gives an empty string, while a null node gives null.
                return "";
            }
        }
    }

    public static String getAttributeValue(Node node, String attributeName)
    {
        // Non-element nodes have no attribute map and give null; node itself must not be null.
        NamedNodeMap namedNodeMap = node.getAttributes();
        if(namedNodeMap == null)
            return null;
        Node item = namedNodeMap.getNamedItem(attributeName);
        if(item == null)
            return null;
        return item.getNodeValue();
    }

    public static String getNodeName(Node node)
    {
        return node.getNodeName();
    }
}
