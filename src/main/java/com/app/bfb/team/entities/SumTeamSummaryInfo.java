/*
 * Holds the team head counts that SumTeamFragment shows after a team/counts reply.
 */
package com.app.bfb.team.entities;

public class SumTeamSummaryInfo {
    public int team_count;
    public int direct_count;
    public int today_count;
}
