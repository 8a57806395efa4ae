/*
 * Holds one member row, whose toString gives the text that an ArrayAdapter list row shows.
 */
package com.app.bfb.team.entities;

public class TeamMemberInfo {
    public String nickname;
    public String profit;

    @Override
    public String toString() {
        return nickname + "  ¥" + profit;
    }
}
