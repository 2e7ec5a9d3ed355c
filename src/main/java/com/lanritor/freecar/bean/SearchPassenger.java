/*
 * Gson model of a passenger search reply: data holds a count string and a list of orders. Each
 * OrderBean is one waiting order with passenger details, seats, start time, address texts,
 * distance and price as strings, plus start and end points as AddBean coordinates.
 */
package com.lanritor.freecar.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 搜索乘客: the reply of indexMessage and searchOrder. count is "" when nothing matched. In these
 * rows sex is "男"/"女" and ride_type "拼车"/"包车", as shown; mileage is the distance in km from
 * the point searched from to the pickup.
 */
public class SearchPassenger {

    /**
     * Stays null when the reply lacks data.
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Integer.parseInt on the empty value throws NumberFormatException, so test for it before
         * parsing.
         */
        @SerializedName("count")
        private String count;
        /**
         * Gson leaves this null rather than making an empty list when the key is missing.
         */
        @SerializedName("order")
        private List<OrderBean> order;

        public String getCount() {
            return count;
        }

        public List<OrderBean> getOrder() {
            return order;
        }

        public static class OrderBean {
            @SerializedName("order_id")
            private String orderId;
            @SerializedName("order_number")
            private String orderNumber;
            @SerializedName("name")
            private String name;
            @SerializedName("sex")
            private String sex;
            @SerializedName("head_img")
            private String headImg;
            @SerializedName("ride_type")
            private String rideType;
            @SerializedName("count_num")
            private String countNum;
            @SerializedName("car_seat")
            private String carSeat;
            /** "yyyy-MM-dd HH:mm:ss" */
            @SerializedName("order_start_time")
            private String orderStartTime;
            @SerializedName("address")
            private String address;
            @SerializedName("order_end_add")
            private String orderEndAdd;
            /**
             * A String such as "3.5"; parse it to a double before comparing, since string order
             * puts "10" before "9".
             */
            @SerializedName("mileage")
            private String mileage;
            @SerializedName("price")
            private String price;
            /**
             * The object is null when the key is missing, while the lat and lng inside a present
             * AddBean default to 0.0.
             */
            @SerializedName("start_add")
            private AddBean startAdd;
            @SerializedName("end_add")
            private AddBean endAdd;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getName() {
                return name;
            }

            public String getSex() {
                return sex;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getRideType() {
                return rideType;
            }

            public String getCountNum() {
                return countNum;
            }

            public String getCarSeat() {
                return carSeat;
            }

            public String getOrderStartTime() {
                return orderStartTime;
            }

            public String getAddress() {
                return address;
            }

            public String getOrderEndAdd() {
                return orderEndAdd;
            }

            public String getMileage() {
                return mileage;
            }

            public String getPrice() {
                return price;
            }

            public AddBean getStartAdd() {
                return startAdd;
            }

            public AddBean getEndAdd() {
                return endAdd;
            }

            /**
             * A point of the trip, BD-09.
             */
            public static class AddBean {
                @SerializedName("lat")
                private double lat;
                @SerializedName("lng")
                private double lng;

                public double getLat() {
                    return lat;
                }

                public double getLng() {
                    return lng;
                }
            }
        }
    }
}
