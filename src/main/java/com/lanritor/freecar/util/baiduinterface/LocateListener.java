/*
 * Callback for a locate request: in progress, success with a LocationBean, or failure.
 */
package com.lanritor.freecar.util.baiduinterface;

import com.lanritor.freecar.bean.LocationBean;

public interface LocateListener {
    void onLocating();

    void onLocateSucceed(LocationBean locationBean);

    void onLocateFiled();
}
