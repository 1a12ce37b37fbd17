/*
 * Immutable pair of downloaded and total byte counts with value equality, so two reports with the
 * same numbers compare equal.
 */
package app.update;

public final class DownloadProgress {

    public final long bytesDownloaded;
    public final long totalBytes;

    public DownloadProgress(long bytesDownloaded, long totalBytes) {
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytes = totalBytes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadProgress)) return false;
        DownloadProgress that = (DownloadProgress) o;
        if (bytesDownloaded != that.bytesDownloaded) return false;
        return totalBytes == that.totalBytes;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to 32 bits by XORing its high and low halves and then combined with
        // 31: bytes 10 and total 100 give 31*10 + 100 = 410.
        int result = (int) (bytesDownloaded ^ (bytesDownloaded >>> 32));
        result = 31 * result + (int) (totalBytes ^ (totalBytes >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // Output looks like ProgressDownload(bytesDownloaded=10, totalBytesToDownload=100).
        return "ProgressDownload(" +
                "bytesDownloaded=" + bytesDownloaded +
                ", totalBytesToDownload=" + totalBytes +
                ')';
    }
}
