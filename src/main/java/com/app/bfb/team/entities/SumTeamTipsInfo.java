/*
 * Holds the tips text that SumTeamFragment shows from the team/tips reply.
 */
package com.app.bfb.team.entities;

public class SumTeamTipsInfo {
    public String tips;
}
