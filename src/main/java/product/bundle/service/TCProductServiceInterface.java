package product.bundle.service;

import org.osgi.framework.BundleException;

/** The product service: it sets the product's identity when it starts. */
public interface TCProductServiceInterface {

	public void start() throws BundleException;

	public void stop();
}
