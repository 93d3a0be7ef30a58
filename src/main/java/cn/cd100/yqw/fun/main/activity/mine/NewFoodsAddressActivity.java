/*
 * Reuses the address form for delivery addresses: it sets the address type to 2 and changes the
 * title. When a new address is being added, it takes one high-accuracy location fix, and save
 * sends those coordinates with the address.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 新增/编辑外卖地址;新增时用当前定位作为地址坐标,供外卖配送距离判断
 */
public class NewFoodsAddressActivity extends NewAddressActivity {
    private AMapLocationClient locationClient;

    @Override
    public void init() {
        // Set before anything else runs; save sends it as address_type.
        address_type = 2;
        super.init();
        // Runs after super.init, which sets the shop-address title, so this text replaces it.
        titleText.setText(edit ? "编辑外卖地址" : "新增外卖地址");
        if (!edit) {
            initLocation();
        }
    }

    private void initLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Only a fix with error code 0 is kept. If no fix arrives before saving, save
                // omits the coordinates.
                if (location != null && location.getErrorCode() == 0) {
                    longitude = String.valueOf(location.getLongitude());
                    latitude = String.valueOf(location.getLatitude());
                }
            }
        });
        locationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            // Releases the location client. The null check covers edit mode, where the client is
            // never created.
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}
