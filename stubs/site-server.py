# Stand-in for the product web site: a static file host that serves stubs/site over HTTPS on
# 127.0.0.1:443 with the site's own certificate (stubs/tls/site.pem; the same key and certificate
# are in stubs/tls/site.p12, the trust store that the program is started with).
import functools
import http.server
import os
import ssl

stubs = os.path.dirname(os.path.abspath(__file__))
handler = functools.partial(http.server.SimpleHTTPRequestHandler, directory=os.path.join(stubs, 'site'))
server = http.server.ThreadingHTTPServer(('127.0.0.1', 443), handler)
context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
context.load_cert_chain(os.path.join(stubs, 'tls', 'site.pem'))
server.socket = context.wrap_socket(server.socket, server_side=True)
server.serve_forever()
