/* Stand-in for Play in-app updates (the store's side, in this process): only the members the module calls. */
package com.google.android.play.core.appupdate;

import java.util.Set;

/** What the store says of this app's update when asked. */
public class AppUpdateInfo {
  private final int availableVersionCode;
  private final int updateAvailability;
  private final int installStatus;
  private final Integer clientVersionStalenessDays;
  private final Set<Integer> allowedUpdateTypes;

  AppUpdateInfo(int availableVersionCode, int updateAvailability, int installStatus,
      Integer clientVersionStalenessDays, Set<Integer> allowedUpdateTypes) {
    this.availableVersionCode = availableVersionCode;
    this.updateAvailability = updateAvailability;
    this.installStatus = installStatus;
    this.clientVersionStalenessDays = clientVersionStalenessDays;
    this.allowedUpdateTypes = allowedUpdateTypes;
  }

  public int availableVersionCode() {
    return availableVersionCode;
  }

  public int updateAvailability() {
    return updateAvailability;
  }

  public int installStatus() {
    return installStatus;
  }

  public Integer clientVersionStalenessDays() {
    return clientVersionStalenessDays;
  }

  public boolean isUpdateTypeAllowed(int appUpdateType) {
    return allowedUpdateTypes.contains(appUpdateType);
  }
}
