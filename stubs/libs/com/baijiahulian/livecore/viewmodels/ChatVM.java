// Stand-in for the Baijiayun live SDK (livecore): not served by a registry; only what this project calls.
package com.baijiahulian.livecore.viewmodels;

import com.baijiahulian.livecore.models.LPExpressionModel;
import com.baijiahulian.livecore.models.LPMessageModel;

import java.util.List;

import rx.Observable;

public interface ChatVM {
    void setExpressions(List<LPExpressionModel> expressions);

    Observable<LPMessageModel> getObservableOfReceiveMessage();

    void destroy();
}
