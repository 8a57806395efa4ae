/*
 * Holds the team/summary reply that SumTeamFragment passes to TeamManagementWeChatDialog: mobile,
 * image, WeChat and tips fields mapped by Gson.
 */
package com.app.bfb.team.entities;

public class TeamSummaryInfo {
    public String recommend_mobile;
    public String superior_recommend_mobile;
    public String signRecommendMobile;
    public String signSuperiorRecommendMobile;
    public String we_chat;
    public String recommend_img;
    public String superior_recommend_img;
    public String tips;
}
