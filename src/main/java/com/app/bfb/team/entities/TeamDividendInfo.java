/*
 * Holds the reply to ApiClient.getTeamDividendInfo: a showReport flag and a url.
 */
package com.app.bfb.team.entities;

public class TeamDividendInfo {
    public boolean showReport;
    public String url;
}
