/*
 * Posts call events to the statistics endpoint through one shared instance. post turns the event
 * into a parameter map, adds the current supplier user id and fires a method 2 request. All of
 * that request's callbacks are empty, so failures are dropped silently and callers never learn the
 * outcome.
 */
package net.velrotia.supplier.statistics;

import java.util.Map;

import net.velrotia.http.RestCallback;
import net.velrotia.http.RestRequest;
import net.velrotia.http.vo.BaseVO;
import net.velrotia.supplier.application.SupplierApplication;
import net.velrotia.supplier.application.Url;
import net.velrotia.supplier.bean.CallEvent;

/**
 * Sends the usage statistics to the server's logs; nothing waits for the answer.
 */
public class StatisticManager {

    /**
     * Created eagerly when the class loads; the class holds no other state, so this one instance
     * serves every caller.
     */
    private static final StatisticManager instance = new StatisticManager();

    public static StatisticManager getInstance() {
        return instance;
    }

    /** Logs a phone call. */
    public void post(CallEvent event) {
        Map<String, Object> params = event.toParams();
        // Added after toParams, so Map.put replaces any supplierUserId that the event's map
        // already held.
        params.put("supplierUserId", SupplierApplication.getInstance().getSupplierUserID());
        new RestRequest.Builder<BaseVO>().url(Url.Supplier.STATISTIC_EVENT_CALL).method(2).params(params)
                .clazz(BaseVO.class).setContext(SupplierApplication.getInstance()).build()
                .request(new RestCallback<BaseVO>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish(Object... obj) {
                    }

                    @Override
                    public void onFailure(String failMsg) {
                    }

                    @Override
                    public void onSuccess(BaseVO baseVO) {
                    }
                });
    }
}
