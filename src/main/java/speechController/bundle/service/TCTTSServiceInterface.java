package speechController.bundle.service;

/** The speech service that the application's controller requires before it starts. */
public interface TCTTSServiceInterface {
}
