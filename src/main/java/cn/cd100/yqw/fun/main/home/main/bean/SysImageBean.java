/*
 * Holds one nested object with a text address and three file entries of the same shape, each
 * giving a single file URL through a getter.
 */
package cn.cd100.yqw.fun.main.home.main.bean;

/**
 * System images and the store's pickup address.
 */
public class SysImageBean {

    private SysImgBean sys_img;

    public SysImgBean getSys_img() {
        return sys_img;
    }

    public static class SysImgBean {

        private String goods_address;//自提地址
        /**
         * Each FileBean may be null if absent, so getFile_url() needs a null check on the entry
         * first.
         */
        private FileBean recommend;
        private FileBean help;
        private FileBean score;

        public String getGoods_address() {
            return goods_address;
        }

        public FileBean getRecommend() {
            return recommend;
        }

        public FileBean getHelp() {
            return help;
        }

        public FileBean getScore() {
            return score;
        }

        public static class FileBean {

            private String file_url;

            public String getFile_url() {
                return file_url;
            }
        }
    }
}
