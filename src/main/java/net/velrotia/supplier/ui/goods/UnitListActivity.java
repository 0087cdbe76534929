/*
 * Fetches the product unit list once, when the screen is created, and shows each unit's text in a
 * plain list. A tap returns that text with RESULT_OK and closes the screen. The units list is
 * shared by the adapter and the tap handler, so the adapter is notified when the reply fills it.
 */
package net.velrotia.supplier.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.model.VO.UnitVO;
import net.velrotia.supplier.ui.BaseActivity;

/**
 * Lists the product units and returns the picked one to the caller as "unitName".
 */
public class UnitListActivity extends BaseActivity {

    /**
     * Starts empty: the list shows nothing until the reply arrives, and an unsuccessful reply
     * leaves it empty.
     */
    private final List<String> units = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_item);
        setTitle("选择单位");
        ListView listView = (ListView) findViewById(R.id.listview);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, units);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes units directly, which holds because the adapter shows
                // exactly this list.
                setResult(RESULT_OK, new Intent().putExtra("unitName", units.get(position)));
                finish();
            }
        });
        request("https://www.parts-supplier.example/api/suppliers/products/unitList.jhtml", null, 1, UnitVO.class,
                new SupplierRestCallback<UnitVO>() {
                    @Override
                    public void onSuccess(UnitVO vo) {
                        if (vo.isSuccess()) {
                            for (UnitVO.DataEntity.ProductUnitsEntity unit : vo.getData().getProductUnits()) {
                                units.add(unit.getTEXT());
                            }
                            // Needed because the items were added to the backing list, not through
                            // the adapter.
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast(vo.getMsg());
                        }
                    }
                });
    }
}
