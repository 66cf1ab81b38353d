/*
 * Lists the saved travel plans in a grid, one cell per PlanBean, and opens, creates or deletes
 * them. onResume reloads all plans and sets a fresh MyAdapter each time, so returning from
 * ShowPlanActivity or deleting a plan refreshes the grid. Opening a plan goes straight to
 * ShowPlanActivity for members, while others watch one ad per screen instance first. Deleting a
 * plan also removes every PlanDetailBean and ImportantBean row whose savetime begins with the
 * plan's time.
 */
package com.brabevel.wangcai.Ui.HomeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.brabevel.wangcai.AccountAD.ADSDK;
import com.brabevel.wangcai.Bean.SQL.ImportantBean;
import com.brabevel.wangcai.Bean.SQL.ImportantBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.PlanBean;
import com.brabevel.wangcai.Bean.SQL.PlanBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.PlanDetailBean;
import com.brabevel.wangcai.Bean.SQL.PlanDetailBeanSqlUtil;
import com.brabevel.wangcai.R;
import com.brabevel.wangcai.Utils.HandlerUtil;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.List;

public class HistoryPlanActivity extends AppCompatActivity  {
    /**
     * True until one ad has finished, after which plans open without another ad for as long as
     * this activity instance lives.
     */
    private boolean adValue=true;
    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historyplan);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener and adapter are set here rather than in onCreate so the list is re-queried
        // every time the screen comes back to the front.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View backView) {
                finish();
            }

            @Override
            public void onMenuClick(View menuView) {
                // The menu opens ShowPlanActivity with no "time" extra, unlike opening a saved
                // plan.
                Intent intent=new Intent();
                intent.setClass(HistoryPlanActivity.this,ShowPlanActivity.class);
                startActivity(intent);
            }

            @Override
            public void onTitleClick(View titleView) {

            }
        });
        List<PlanBean> planBeans = PlanBeanSqlUtil.getInstance().searchAll();
        MyAdapter myAdapter=new MyAdapter(planBeans);
        mIdGridview.setAdapter(myAdapter);
    }

    /**
     * Adapter over the list captured at onResume; it does not watch the database, so changes show
     * only after onResume builds a new one.
     */
    private class MyAdapter extends BaseAdapter{
        List<PlanBean> planBeanList;
        public MyAdapter(List<PlanBean> planBeans) {
            planBeanList=planBeans;
        }

        @Override
        public int getCount() {
            return planBeanList.size();
        }

        /**
         * getItem and getItemId return fixed placeholders; nothing in this class reads them.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new cell is inflated on every call and the recycled view is ignored, so each cell
            // gets fresh listeners bound to its own plan.
            View item=View.inflate(HistoryPlanActivity.this,R.layout.item_gridview_plan,null);
            final PlanBean planBean = planBeanList.get(i);
            TextView id_title = (TextView) item.findViewById(R.id.id_title);
            View id_del = item.findViewById(R.id.id_del);
            // The plan's savetime is both the label prefix and the key passed to ShowPlanActivity
            // and to the deletes.
            final String time=planBean.getSavetime();
            id_title.setText(time+"行程计划");
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                // ADSDK.isCheck decides membership; members skip the ad every time.
                if (ADSDK.isCheck){
                    Intent intent = new Intent(HistoryPlanActivity.this, ShowPlanActivity.class);
                    intent.putExtra("time", time);
                    startActivity(intent);
                }else {
                    if (adValue){
                        YYSDK.toast(YYSDK.YToastEnum.warn,"您还不是会员，广告后即可查看历史行程表");
                        // Non-members see a toast, then HandlerUtil runs the callback that shows
                        // the ad; the plan opens when the ad listener reports back, whatever its
                        // finish value.
                        HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                            @Override
                            public void result(boolean stop) {
                                ADSDK.getInstance().showAD(HistoryPlanActivity.this, true, new ADSDK.OnADFinishListener() {
                                    @Override
                                    public void result(boolean finish) {
                                        Intent intent = new Intent(HistoryPlanActivity.this, ShowPlanActivity.class);
                                        intent.putExtra("time", time);
                                        startActivity(intent);
                                        // Cleared only after an ad callback, so a user who leaves
                                        // before it fires sees the ad again next tap.
                                        adValue=false;
                                    }
                                });
                            }
                        });
                    }else {
                        Intent intent = new Intent(HistoryPlanActivity.this, ShowPlanActivity.class);
                        intent.putExtra("time", time);
                        startActivity(intent);
                    }

                }

                }
            });
            id_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    YYSDK.getInstance().showSure(HistoryPlanActivity.this, "确定要删除该月的行程安排吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Deletes the plan first, then scans every detail and important row
                            // and removes those whose savetime's first eight characters equal this
                            // plan's time.
                            PlanBeanSqlUtil.getInstance().delByID(time);
                            List<PlanDetailBean> planDetailBeans = PlanDetailBeanSqlUtil.getInstance().searchAll();
                            for (PlanDetailBean planDetail : planDetailBeans) {
                                if (planDetail.getSavetime().substring(0,8).equals(time)){
                                    PlanDetailBeanSqlUtil.getInstance().delByID(planDetail.savetime);
                                }
                            }
                            List<ImportantBean> importantBeans = ImportantBeanSqlUtil.getInstance().searchAll();
                            for (ImportantBean importantBean : importantBeans) {
                                if (importantBean.getSavetime().substring(0,8).equals(time)) {
                                    ImportantBeanSqlUtil.getInstance().delByID(importantBean.savetime);
                                }
                            }
                            // Calls onResume directly to re-query the plans and swap in a new
                            // adapter so the deleted cell disappears.
                            onResume();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                        }
                    });
                }
            });
            return item;
        }
    }

    /**
     * Only binds views; listeners and data are set in onResume.
     */
    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }
}
