# Stand-in for the update server: serves stubs/server over HTTPS on 127.0.0.1:443 (update-server.example,
# with the certificate in stubs/tls that the test JVM trusts) and over HTTP on 127.0.0.1:80 (question images).
import functools
import http.server
import ssl
import threading

handler = functools.partial(http.server.SimpleHTTPRequestHandler, directory="stubs/server")
secure = http.server.ThreadingHTTPServer(("127.0.0.1", 443), handler)
context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
context.load_cert_chain("stubs/tls/cert.pem", "stubs/tls/key.pem")
secure.socket = context.wrap_socket(secure.socket, server_side=True)
threading.Thread(target=secure.serve_forever, daemon=True).start()
http.server.ThreadingHTTPServer(("127.0.0.1", 80), handler).serve_forever()
