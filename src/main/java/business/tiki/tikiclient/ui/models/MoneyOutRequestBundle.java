/*
 * Plain holder of the money-out form's values. Its boxed types let any field stay null until it is
 * set.
 */
package business.tiki.tikiclient.ui.models;

/**
 * What MoneyOutDialogActivity collects for RetrofitHelper.createMoneyOutRequest.
 */
public class MoneyOutRequestBundle {
    public Integer method;
    public Integer account;
    public Integer currency;
    public Float value;
    public String userAccount;
    public String userFullName;
    public String bankName;
    public String bankBic;
    public String agentAccount;
    public String userInn;
    public String field_user_card_type;
    public String protection;
}
