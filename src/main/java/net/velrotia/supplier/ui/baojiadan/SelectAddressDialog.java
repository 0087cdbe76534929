/*
 * Shows a four-column picker of nested areas, loaded level by level from the server, and reports
 * the final area id and a combined name through Callback. Construction sets up the lists and
 * requests the top level; when it arrives, updateList fills column one, checks a default entry and
 * requests that entry's children. Tapping an entry requests the next level and clears checks in
 * deeper columns, and the response replaces that column's names and empties the columns below.
 * Selection ends in column three when the response says there is no next level, otherwise in
 * column four, and the dialog then dismisses itself. getAddress skips calls while the progress bar
 * is showing, so only one request runs at a time.
 */
package net.velrotia.supplier.ui.baojiadan;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import net.velrotia.http.RestCallback;
import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.AreaVO;
import net.velrotia.supplier.view.XcrDialog;

public class SelectAddressDialog extends XcrDialog {
    /**
     * Sent as cityCode to ask for the top level.
     */
    private static final int CITY_CODE_ALL = -1;

    /**
     * Source-only marker for the updateType parameters; it carries no value check of its own.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface UpdateType {

    }

    /**
     * These level values pick which name list, stored response and column a response updates.
     */
    static final int UPDATE_PROVINCE = 1;
    static final int UPDATE_CITY = 2;
    static final int UPDATE_COUNTY = 3;
    static final int UPDATE_STREET = 4;

    private Context context;
    private Callback mCallback;
    private ProgressBar progressBar;
    /**
     * Names shown in columns one to four; each adapter wraps its list directly, so updates clear
     * and refill these same instances and then notify.
     */
    private List<String> nameList1 = new ArrayList<>();
    private List<String> nameList2 = new ArrayList<>();
    private List<String> nameList3 = new ArrayList<>();
    private List<String> nameList4 = new ArrayList<>();

    private ListView listView1;
    private ListView listView2;
    private ListView listView3;
    private ListView listView4;

    /**
     * Last response per level; click handlers index into these by row position, so each must match
     * the names shown in its column.
     */
    private AreaVO list1,list2,list3,list4;

    public interface Callback {
        void selectArea(int cityCode, String cityName);
    }

    public SelectAddressDialog(Context context, Callback callback) {
        super(context, R.layout.layout_select_address);
        this.context = context;
        this.mCallback = callback;
        initView();
        // The first load starts as soon as the dialog exists, before it is shown.
        getAddress(CITY_CODE_ALL, UPDATE_PROVINCE);
    }

    private void initView() {
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // Visibility of this bar doubles as the in-flight flag read in getAddress, so it must
        // start hidden.
        progressBar.setVisibility(View.GONE);

        listView1 = (ListView) findViewById(R.id.listView_1);
        listView2 = (ListView) findViewById(R.id.listView_2);
        listView3 = (ListView) findViewById(R.id.listView_3);
        listView4 = (ListView) findViewById(R.id.listView_4);


        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Adapters hold the name lists by reference, which is why updateNameFromArea refills the
        // existing lists instead of assigning new ones.
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(context, R.layout.item_select_address_text, nameList1);
        listView1.setAdapter(adapter1);
        listView1.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(context, R.layout.item_select_address_text, nameList2);
        listView2.setAdapter(adapter2);
        listView2.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(context, R.layout.item_select_address_text, nameList3);
        listView3.setAdapter(adapter3);
        listView3.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(context, R.layout.item_select_address_text, nameList4);
        listView4.setAdapter(adapter4);
        listView4.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the request is made here; column two's names change when the response
                // arrives, and its old check is removed right away.
                getAddress(list1.getData().getAreaList().get(position).getId(), UPDATE_CITY);
                //删除掉已经选择的地区
                listView2.setItemChecked(listView2.getCheckedItemPosition(), false);

            }
        });

        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getAddress(list2.getData().getAreaList().get(position).getId(), UPDATE_COUNTY);
                //删除掉已经选择的地区
                listView3.setItemChecked(listView3.getCheckedItemPosition(), false);
                listView4.setItemChecked(listView4.getCheckedItemPosition(), false);
            }
        });

        listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The county response's hasNextLevel flag decides whether this tap completes the
                // choice or loads streets.
                if (!list3.getData().isHasNextLevel()) {
                    int index_1 = listView1.getCheckedItemPosition();
                    int index_2 = listView2.getCheckedItemPosition();
                    // Both upper columns need a checked row to build the name; otherwise the tap
                    // is ignored and the dialog stays open.
                    if (index_1 < 0 || index_2 < 0) {
                        return;
                    }
                    // Example: checked names "A" and "B" plus tapped "C" give "ABC", reported with
                    // the id of row C.
                    String name = nameList1.get(index_1) + nameList2.get(index_2) + nameList3.get(position);
                    mCallback.selectArea(list3.getData().getAreaList().get(position).getId(), name);
                    dismiss();
                } else {
                    getAddress(list3.getData().getAreaList().get(position).getId(), UPDATE_STREET);
                    //删除掉已经选择的地区
                    listView4.setItemChecked(listView4.getCheckedItemPosition(), false);
                }
            }
        });

        listView4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped row explicitly before reading the checked rows of the other
                // columns.
                listView4.setItemChecked(position,true);

                if (mCallback != null) {
                    int index_1 = listView1.getCheckedItemPosition();
                    int index_2 = listView2.getCheckedItemPosition();
                    int index_3 = listView3.getCheckedItemPosition();
                    if (index_1 < 0 || index_2 < 0 || index_3 < 0) {
                        return;
                    }
                    // Same joining as in column three, extended by the street name.
                    String name = nameList1.get(index_1) + nameList2.get(index_2) + nameList3.get(index_3) + nameList4.get(position);
                    mCallback.selectArea(list4.getData().getAreaList().get(position).getId(), name);
                    dismiss();
                }
            }
        });
    }

    private void getAddress(int cityCode, @UpdateType final int updateType) {
        // While a request is in flight the bar is visible and this call does nothing, so a tap
        // made during loading is dropped. The follow-up city request from updateList still runs
        // because onSuccess hides the bar before calling updateList.
        if (progressBar.getVisibility() != View.VISIBLE) {
            // cityCode is the parent area id; the response lists its children.
            String serverUrl = "https://www.supplier.example/api/common/area/list.jhtml?cityCode=" + cityCode;
            RestRequest<AreaVO> restRequest = new RestRequest.Builder<AreaVO>()
                    .url(serverUrl)
                    .method(1)
                    .clazz(AreaVO.class)
                    .setContext(context)
                    .build();
            restRequest.request(new RestCallback<AreaVO>() {
                @Override
                public void onStart() {
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(AreaVO response) {
                    progressBar.setVisibility(View.GONE);
                    // A non-success response leaves every column unchanged and only shows its
                    // message.
                    if (response.isSuccess()) {
                        updateList(response, updateType);
                    } else {
                        Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // Hiding the bar again lets later taps make new requests.
                    progressBar.setVisibility(View.GONE);
                    UI.showToast(msg);
                }

                @Override
                public void onFinish(Object... tags) {

                }
            });
        }
    }

    private void updateList(AreaVO areaList, @UpdateType int updateType) {
        // Names are copied in first so the notify calls below show the new entries.
        updateNameFromArea(areaList.getData(), updateType);
        switch (updateType) {
            case UPDATE_PROVINCE:
                list1 = areaList;
                // 加载省份列表
                ArrayAdapter<String> adapter1 = (ArrayAdapter<String>) listView1.getAdapter();
                adapter1.notifyDataSetChanged();
                // 默认选中第7个省份并加载其下级
                int index = 6;
                listView1.setSelection(index);
                listView1.setItemChecked(index,true);
                // This runs inside onSuccess after the bar is hidden, so the guard in getAddress
                // lets this follow-up request through.
                getAddress(list1.getData().getAreaList().get(index).getId(), UPDATE_CITY);
                break;
            case UPDATE_CITY:
                //加载市地级市
                list2 = areaList;
                ArrayAdapter<String> adapter2 = (ArrayAdapter<String>) listView2.getAdapter();
                adapter2.notifyDataSetChanged();
                listView2.setSelection(0);    //滚动到第一项

                // A new city list makes the deeper columns stale, so their names are emptied;
                // list3 and list4 keep their previous responses until new ones arrive.
                nameList3.clear();
                ArrayAdapter<String> adapter3 = (ArrayAdapter<String>) listView3.getAdapter();
                adapter3.notifyDataSetChanged();

                nameList4.clear();
                ArrayAdapter<String> adapter4 = (ArrayAdapter<String>) listView4.getAdapter();
                adapter4.notifyDataSetChanged();
                break;
            case UPDATE_COUNTY:
                // 加载县列表
                list3 = areaList;
                ArrayAdapter<String> adapter3_2 = (ArrayAdapter<String>) listView3.getAdapter();
                adapter3_2.notifyDataSetChanged();
                // New counties empty the street column in the same way.
                nameList4.clear();
                ArrayAdapter<String> adapter4_2 = (ArrayAdapter<String>) listView4.getAdapter();
                adapter4_2.notifyDataSetChanged();
                break;
            case UPDATE_STREET:
                //加载街道列表
                list4 = areaList;
                ArrayAdapter<String> adapter4_3 = (ArrayAdapter<String>) listView4.getAdapter();
                adapter4_3.notifyDataSetChanged();
                break;
        }
    }


    /**
     * Names are taken in server order, so row n of a column matches getAreaList().get(n) in the
     * stored response for that level.
     */
    private void updateNameFromArea(AreaVO.AreaList areaList, @UpdateType int updateType) {
        List<String> names = new ArrayList<>();
        int size = areaList.getAreaList().size();
        for (int i=0;i<size;i++) {
            names.add(areaList.getAreaList().get(i).getName());
        }
        switch (updateType) {
            case UPDATE_PROVINCE:
                this.nameList1.clear();
                this.nameList1.addAll(names);
                break;
            case UPDATE_CITY:
                this.nameList2.clear();
                this.nameList2.addAll(names);
                break;
            case UPDATE_COUNTY:
                this.nameList3.clear();
                this.nameList3.addAll(names);
                break;
            case UPDATE_STREET:
                this.nameList4.clear();
                this.nameList4.addAll(names);
                break;
        }
    }
}
