/*
 * Data holder for a single-address reply: the outer object wraps one nested AddressDetailBean
 * under the address_detail key, and the nested class carries the contact, location and default
 * flag, each field named after its reply key.
 */
package cn.cd100.yqw.fun.bean.newbean;

/**
 * One delivery address, as the edit screens load it by id.
 */
public class AddrDetialBean {

    /**
     * Null until set, so a caller reading the reply needs a null check before using it.
     */
    private AddressDetailBean address_detail;

    public AddressDetailBean getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(AddressDetailBean address_detail) {
        this.address_detail = address_detail;
    }

    /**
     * Same contact, coordinate and default fields as the list row in AddressManagmentBean, plus
     * the province, city, area and address parts.
     */
    public static class AddressDetailBean {

        private int address_id;
        private String user_name;
        private String user_mobile;
        private String address_info;
        /**
         * An int flag rather than a boolean, matching the list bean's is_default.
         */
        private int is_default;
        /**
         * Longitude and latitude are strings, so a caller has to parse them before using them as
         * numbers.
         */
        private String longitude;
        private String latitude;
        /**
         * The four region and street fields have getters but no setters, so code can read them but
         * cannot change them through this class.
         */
        private String province;
        private String city;
        private String area;
        private String address;

        public int getAddress_id() {
            return address_id;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public String getAddress_info() {
            return address_info;
        }

        public void setAddress_info(String address_info) {
            this.address_info = address_info;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }
    
        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }
    }
}
