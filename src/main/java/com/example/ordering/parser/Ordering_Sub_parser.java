/*
 * Builds the submit-order request and keeps the server's reply as plain text. The constructor
 * stores the user, form and food list, and packs the five contact and table arguments into an
 * inner bean that fastjson turns into a JSON string once, up front. getSendJson splices these
 * pieces into one request object, with Pack and Class taken from the two fixed fields. jsonParser
 * wraps whatever response string it is given and does not read it.
 */
package com.example.ordering.parser;

import com.alibaba.fastjson.JSON;
import com.example.ordering.bean.OrderingString;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;

/**
 * 提交订单
 */
public class Ordering_Sub_parser extends AbstractBaseParser {

    private String packageName = "App";
    private String className = "SHOP_SUBMITCART";
    private String UserId;
    private String Form;
    private String Foodlist;
    /**
     * Holds the JSON text made from Ordermenubean; getSendJson writes it without quotes as the
     * UserInfo value.
     */
    private String UersInfo;

    public Ordering_Sub_parser(String UserId, String Form, String Foodlist, String OrderName, String Mobile, String PlanTime, String TableNumber, String Address) {
        this.UserId = UserId;
        this.Form = Form;
        this.Foodlist = Foodlist;
        Ordermenubean ordermenubean=new Ordermenubean();
        ordermenubean.setAddress(Address);
        ordermenubean.setMobile(Mobile);
        ordermenubean.setOrderName(OrderName);
        ordermenubean.setPlanTime(PlanTime);
        ordermenubean.setTableNumber(TableNumber);

        // fastjson's default settings leave out null properties, so passing null for, say, Mobile
        // drops that key from UserInfo.
        this.UersInfo = JSON.toJSONString(ordermenubean);
    }

    @Override
    public String getSendJson() {
        // Plain strings go in verbatim between quotes with no escaping, so a null UserId becomes
        // "null"; Foodlist is placed unquoted and must already be valid JSON text, such as an
        // array.
        String sendJson = "{\"Pack\":\"" + packageName + "\",\"Class\":\"" + className + "\",\"UserId\":\"" + UserId + "\",\"Form\":\"" + Form + "\",\"FoodList\":" + Foodlist + ",\"UserInfo\":" + UersInfo + "}";
        return sendJson;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        OrderingString orderingString = new OrderingString();
        orderingString.setString(json);
        return orderingString;
    }

    class Ordermenubean {
        private String OrderName;
        private String Mobile;
        private String PlanTime;
        private String TableNumber;
        private String Address;

        public String getAddress() {
            return Address;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getOrderName() {
            return OrderName;
        }

        public String getPlanTime() {
            return PlanTime;
        }

        public String getTableNumber() {
            return TableNumber;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public void setOrderName(String orderName) {
            OrderName = orderName;
        }

        public void setPlanTime(String planTime) {
            PlanTime = planTime;
        }

        public void setTableNumber(String tableNumber) {
            TableNumber = tableNumber;
        }
    }
}
