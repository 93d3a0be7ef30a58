/*
 * Holds a list of hotel entries. Each entry has an id, a title, a cover image, a type code, a list
 * of image records and a list of room-option records. The outer object owns the list, each entry
 * owns its two lists, and every accessor only reads or writes one field. Every class in this graph
 * implements Serializable, so the whole tree can go through Java serialization as long as the List
 * objects placed in it are serializable too.
 */
package cn.cd100.yqw.fun.main.activity.Book.bean;

import java.io.Serializable;
import java.util.List;

public class HotelBean implements Serializable {
    /**
     * The list is stored and returned by reference and is null until set, so iterate only after a
     * null check.
     */
    private List<HotelListBean> hotel_list;

    public List<HotelListBean> getHotel_list() {
        return hotel_list;
    }

    public void setHotel_list(List<HotelListBean> hotel_list) {
        this.hotel_list = hotel_list;
    }

    public static class HotelListBean implements Serializable {

        private int hotel_id;
        private String hotel_title;
        private String hotel_img;
        /**
         * hotel_type is an int code that defaults to 0. The class attaches no meaning to its
         * values.
         */
        private int hotel_type;
        private List<GoodsImgBean> goods_img;
        private List<HotelInfoBean> hotel_info;

        public int getHotel_id() {
            return hotel_id;
        }

        public void setHotel_id(int hotel_id) {
            this.hotel_id = hotel_id;
        }

        public String getHotel_title() {
            return hotel_title;
        }

        public void setHotel_title(String hotel_title) {
            this.hotel_title = hotel_title;
        }

        public String getHotel_img() {
            return hotel_img;
        }

        public void setHotel_img(String hotel_img) {
            this.hotel_img = hotel_img;
        }

        public int getHotel_type() {
            return hotel_type;
        }

        public void setHotel_type(int hotel_type) {
            this.hotel_type = hotel_type;
        }

        public List<GoodsImgBean> getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(List<GoodsImgBean> goods_img) {
            this.goods_img = goods_img;
        }

        public List<HotelInfoBean> getHotel_info() {
            return hotel_info;
        }

        public void setHotel_info(List<HotelInfoBean> hotel_info) {
            this.hotel_info = hotel_info;
        }

        /**
         * Each image record has an id, a URL and its own hotel_img string, separate from the
         * entry's hotel_img. All three are strings, file_id included.
         */
        public static class GoodsImgBean implements Serializable {

            private String file_id;
            private String file_url;
            private String hotel_img;

            public String getFile_id() {
                return file_id;
            }

            public void setFile_id(String file_id) {
                this.file_id = file_id;
            }

            public String getFile_url() {
                return file_url;
            }

            public void setFile_url(String file_url) {
                this.file_url = file_url;
            }

            public String getHotel_img() {
                return hotel_img;
            }

            public void setHotel_img(String hotel_img) {
                this.hotel_img = hotel_img;
            }
        }

        /**
         * One room option holds integer sizes and counts, a price kept as a string, and two string
         * lists. Nothing here ties an entry in label_info to one in label_text or keeps their
         * lengths equal.
         */
        public static class HotelInfoBean implements Serializable {

            private int info_id;
            private int bed_area;
            private int bed_num;
            private int user_num;
            /**
             * The price is a string, so comparing "98" with "120" as text puts "98" after "120",
             * because '9' sorts after '1'. Parse the price before sorting or summing.
             */
            private String hotel_price;
            private int hotel_num;
            /**
             * label_info is a list here but a single string in the order list and hotel order
             * detail classes. Values can't be copied between them without joining or splitting.
             */
            private List<String> label_info;
            private List<String> label_text;

            public int getInfo_id() {
                return info_id;
            }

            public void setInfo_id(int info_id) {
                this.info_id = info_id;
            }

            public int getBed_area() {
                return bed_area;
            }

            public void setBed_area(int bed_area) {
                this.bed_area = bed_area;
            }

            public int getBed_num() {
                return bed_num;
            }

            public void setBed_num(int bed_num) {
                this.bed_num = bed_num;
            }

            public int getUser_num() {
                return user_num;
            }

            public void setUser_num(int user_num) {
                this.user_num = user_num;
            }

            public String getHotel_price() {
                return hotel_price;
            }

            public void setHotel_price(String hotel_price) {
                this.hotel_price = hotel_price;
            }

            public int getHotel_num() {
                return hotel_num;
            }

            public void setHotel_num(int hotel_num) {
                this.hotel_num = hotel_num;
            }

            public List<String> getLabel_info() {
                return label_info;
            }

            public void setLabel_info(List<String> label_info) {
                this.label_info = label_info;
            }

            public List<String> getLabel_text() {
                return label_text;
            }

            public void setLabel_text(List<String> label_text) {
                this.label_text = label_text;
            }
        }
    }
}
