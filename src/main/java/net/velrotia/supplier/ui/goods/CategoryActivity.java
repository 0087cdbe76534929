/*
 * Lets the user pick a product category from a two-level tree that is fetched piece by piece. The
 * first request, with node 0, fills the top-level groups. Clicking a group that is not a leaf and
 * not yet expanded requests that group's children, using its id as node, and stores them in
 * childMap under the group's text. Tapping a leaf group or any child returns its id, name and tree
 * path as the activity result.
 */
package net.velrotia.supplier.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.adapter.CategoryListAdapter;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.model.VO.CategoryVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.PreferenceUtil;

public class CategoryActivity extends BaseActivity {

    private static final String TAG = CategoryActivity.class.getSimpleName();
    @Bind(R.id.elv_category)
    ExpandableListView elvCategory;
    private CategoryListAdapter categoryAdapter;
    private List<CategoryVO.DataEntity> parentList = new ArrayList<CategoryVO.DataEntity>();
    private String parentTextName="";
    private List<CategoryVO.DataEntity> childList = new ArrayList<CategoryVO.DataEntity>();
    /**
     * Children are keyed by group text, so two groups with the same text share one entry.
     */
    Map<String, List<CategoryVO.DataEntity>> childMap = new HashMap<String, List<CategoryVO.DataEntity>>();
    /**
     * A value of 0 requests the top level. After the first non-leaf group click it holds that
     * group's id and is never reset to 0, so setData2Views then treats every reply as children.
     */
    private int node = 0;
    /**
     * Read once at construction; a missing preference gives 0.
     */
    private String supplierId = String.valueOf(PreferenceUtil.getInstance().get().getLong("supplierId", 0l));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        setTitle("选择分类");
        getParams_2();
        initViews();
        loadData();
    }

    private void getParams_2() {
    }

    //初始化
    private void initViews() {
        // The adapter gets the list and the map here, and setData2Views passes both again through
        // loadData after each reply, since parentList is reassigned.
        categoryAdapter = new CategoryListAdapter(this, parentList, childMap);
        elvCategory.setGroupIndicator(null);/*去掉默认带的箭头*/
        elvCategory.setAdapter(categoryAdapter);
        elvCategory.setOnGroupClickListener(groupClickListener);
        elvCategory.setOnChildClickListener(childClickListener);
    }


    private void loadData() {
        String url = "https://www.parts-supplier.example/api/suppliers/products/supplierCategoryTree.jhtml?supplierId=" + supplierId + "&node=" + node;
        RestRequest userInfoRest = new RestRequest.Builder<CategoryVO>()
                .clazz(CategoryVO.class)
                .method(1)
                .url(url).flag(TAG).setContext(this).build();

        userInfoRest.request(new SupplierRestCallback<CategoryVO>() {


            @Override
            public void onSuccess(CategoryVO o) {
                if (o.isSuccess()) {
                    setData2Views(o);
                } else {
                    Toast.makeText(CategoryActivity.this, o.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    private void setData2Views(CategoryVO o) {

        // Replies are routed by node. With 0 the reply becomes the group list; otherwise it
        // becomes the children of the group named by parentTextName at the moment the reply
        // arrives.
        if (node == 0) {
            parentList = o.getData();
        } else {
            childList = o.getData();
            childMap.put(parentTextName, childList);
        }
        categoryAdapter.loadData(parentList, childMap);
    }


    ExpandableListView.OnChildClickListener childClickListener=new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            CategoryVO.DataEntity entity = (CategoryVO.DataEntity)parent.getExpandableListAdapter().getChild(groupPosition,childPosition);
            Intent intent=new Intent();
            intent.putExtra("categoryId",entity.getId());
            intent.putExtra("categoryName",entity.getText());
            intent.putExtra("categoryPath", entity.getTreePath());
            setResult(RESULT_OK,intent);
            finish();
            // finish has already been called, and false leaves the click unconsumed.
            return false;
        }
    };

    ExpandableListView.OnGroupClickListener groupClickListener = new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            CategoryVO.DataEntity entity = (CategoryVO.DataEntity) parent.getExpandableListAdapter().getGroup(groupPosition);
            // Stored before the leaf check so that a later child reply can be filed under this
            // group's text.
            parentTextName = entity.getText();
            if (entity.isLeaf()) {
                //选中
                Intent intent=new Intent();
                intent.putExtra("categoryId",entity.getId());
                intent.putExtra("categoryName",entity.getText());
                intent.putExtra("categoryPath", entity.getTreePath());
                setResult(RESULT_OK,intent);
                finish();
            } else {
                //没有展开才需要请求数据
                if (!elvCategory.isGroupExpanded(groupPosition)) {
                    node = entity.getId();
                    loadData();
                }
            }
            return false;
        }
    };
}
