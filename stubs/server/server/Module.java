// Replacement server for the app's backend (which cannot be had here): one domain of endpoints.
package server;

/**
 * A domain of endpoints, created once per started server (so it may keep its own state in fields);
 * StubServer.modules() lists each one, and it registers its routes.
 */
public interface Module {
    void register(StubServer server);
}
