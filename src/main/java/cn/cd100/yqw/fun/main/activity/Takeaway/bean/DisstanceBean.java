/*
 * Carries the shop's delivery settings as one nested record: an outer holder whose only field is a
 * FoodAddressBean, which in turn holds the address, the minimum order, the delivery fee, the range
 * and a CoordinateBean. Each level is plain get/set state with no logic. Every getter may
 * therefore return null until its setter has run, and a caller reading a coordinate must check
 * both levels.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway.bean;

/**
 * The takeaway shop's address, delivery range and fees; stored as JSON by SharedPrefUtil.
 * Money and distance (km) are strings, coordinate holds latitude (vertical) and longitude
 * (horizontal).
 */
public class DisstanceBean {

    /**
     * Null until set; everything else is reached through it.
     */
    private FoodAddressBean food_address;

    public FoodAddressBean getFood_address() {
        return food_address;
    }

    public void setFood_address(FoodAddressBean food_address) {
        this.food_address = food_address;
    }

    public static class FoodAddressBean {

        private String foods_address;
        private String start_price;
        private String send_cost;
        private String send_distance;
        /**
         * A separate object so both parts travel together; it is null until set, independently of
         * the string fields above.
         */
        private CoordinateBean coordinate;

        public String getFoods_address() {
            return foods_address;
        }

        public void setFoods_address(String foods_address) {
            this.foods_address = foods_address;
        }

        public String getStart_price() {
            return start_price;
        }

        public void setStart_price(String start_price) {
            this.start_price = start_price;
        }

        public String getSend_cost() {
            return send_cost;
        }

        public void setSend_cost(String send_cost) {
            this.send_cost = send_cost;
        }

        public String getSend_distance() {
            return send_distance;
        }

        public void setSend_distance(String send_distance) {
            this.send_distance = send_distance;
        }

        public CoordinateBean getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(CoordinateBean coordinate) {
            this.coordinate = coordinate;
        }

        public static class CoordinateBean {

            /**
             * Kept as text like the money fields; turning it into a number is left to whoever
             * reads it.
             */
            private String vertical;
            private String horizontal;

            public String getVertical() {
                return vertical;
            }

            public void setVertical(String vertical) {
                this.vertical = vertical;
            }

            public String getHorizontal() {
                return horizontal;
            }

            public void setHorizontal(String horizontal) {
                this.horizontal = horizontal;
            }
        }
    }
}
