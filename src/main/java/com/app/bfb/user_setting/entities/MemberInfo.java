/*
 * Carries a member's alipay_name and balance, both held as plain strings.
 */
package com.app.bfb.user_setting.entities;

public class MemberInfo {
    public String alipay_name;
    public String balance;
}
