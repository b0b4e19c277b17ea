/* Stand-in for Play in-app updates (the store's side, in this process): only the members the module calls. */
package com.google.android.play.core.install;

public class InstallState {
  private final int installStatus;
  private final long bytesDownloaded;
  private final long totalBytesToDownload;

  public InstallState(int installStatus, long bytesDownloaded, long totalBytesToDownload) {
    this.installStatus = installStatus;
    this.bytesDownloaded = bytesDownloaded;
    this.totalBytesToDownload = totalBytesToDownload;
  }

  public int installStatus() {
    return installStatus;
  }

  public long bytesDownloaded() {
    return bytesDownloaded;
  }

  public long totalBytesToDownload() {
    return totalBytesToDownload;
  }
}
