package main.support;

/** An application's downloader; the applications here have none. */
public interface SDownloaderInterface {
}
