/*
 * Binds one detail record per row into a shared row layout whose meaning depends on the title
 * passed at construction. The adapter base class calls convert for each visible row. convert
 * compares the title against four fixed report titles, hides the layout cells that report does not
 * use, and fills the rest with labelled values from the item. Every row of one adapter takes the
 * same branch, because the title never changes after construction.
 */
package com.pelterio.ksgj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.OfficeMingxiBean;

import java.util.List;

public class OfficeMingxiAdapter extends BaseQuickAdapter<OfficeMingxiBean.DetailsBean.ListBean,BaseViewHolder> {
    /**
     * Report title fixed in the constructor. If it matches none of the four titles, convert sets
     * no text or visibility and the rows show the layout as inflated.
     */
    private String title;

    public OfficeMingxiAdapter(int layoutResId, List<OfficeMingxiBean.DetailsBean.ListBean> data,String title) {
        super(layoutResId, data);

        this.title=title;
    }


    @Override
    protected void convert(BaseViewHolder helper, OfficeMingxiBean.DetailsBean.ListBean item) {
        // Raw-stone detail puts the two weights and the deduction on the first line, the plate and
        // supplier on the second, and the warehousing time below. setGone with false removes tv_23
        // and tv_32 from the layout.
        if("原石明细".equals(title)){
            helper.setGone(R.id.tv_23,false);
            helper.setGone(R.id.tv_32,false);
            helper.setText(R.id.tv_11,"皮重:"+item.getTare_weight()+"吨");
            helper.setText(R.id.tv_12,"毛重:"+item.getGross_weight()+"吨");
            helper.setText(R.id.tv_13,"扣吨:"+item.getBuckle_tonnage()+"吨");
            helper.setText(R.id.tv_21,"车牌号:"+item.getPlate_num());
            helper.setText(R.id.tv_22,"供应商:"+item.getSupplier_name());
            helper.setText(R.id.tv_31,item.getInwarehouse_time());
            helper.setText(R.id.ton_tv,item.getPass_weighing()+"吨");
            helper.setText(R.id.money_tv,"￥"+item.getCost());
            // A buy type of exactly 1 shows the self-mined label; every other value, including 0,
            // shows the purchased label.
            if(1==item.getBuy_type()){
                helper.setText(R.id.stone_name_tv,"自采");
            }else{
                helper.setText(R.id.stone_name_tv,"外购");
            }
        }else if("砂石销售".equals(title)){
            helper.setGone(R.id.tv_21,false);
            helper.setGone(R.id.tv_22,false);
            helper.setGone(R.id.tv_23,false);
            helper.setGone(R.id.tv_32,false);
            helper.setText(R.id.tv_11,"车牌号:"+item.getPlate_num());
            helper.setText(R.id.tv_12,"购买方:"+item.getCus_name());
            helper.setText(R.id.tv_13,"方式:"+item.getPay_type());
            helper.setText(R.id.tv_31,item.getSettlement_time());
            helper.setText(R.id.ton_tv,item.getPass_weighing()+"吨");
            helper.setText(R.id.money_tv,"￥"+item.getPay());
            helper.setText(R.id.stone_name_tv,item.getMaterial_name());
        }else if("原料明细".equals(title)){
            helper.setGone(R.id.tv_13,false);
            helper.setGone(R.id.tv_21,false);
            helper.setGone(R.id.tv_22,false);
            helper.setGone(R.id.tv_23,false);
            helper.setText(R.id.tv_11,"车牌号:"+item.getPlate_num());
            helper.setText(R.id.tv_12,"供应商:"+item.getSupplier_name());
            helper.setText(R.id.tv_31,item.getInwarehouse_time());
            helper.setText(R.id.tv_32,item.getWarehouse());
            helper.setText(R.id.ton_tv,item.getPass_weighing()+"吨");
            helper.setText(R.id.money_tv,"￥"+item.getCost());
            helper.setText(R.id.stone_name_tv,item.getMaterial_name());
        }else if("商砼销售".equals(title)){
            helper.setGone(R.id.tv_21,false);
            helper.setGone(R.id.tv_22,false);
            helper.setGone(R.id.tv_23,false);
            helper.setText(R.id.tv_11,"车牌号:"+item.getPlate_num());
            helper.setText(R.id.tv_12,"合同:"+item.getContract_name());
            helper.setText(R.id.tv_13,"工程:"+item.getBuilding_name());
            helper.setText(R.id.tv_31,item.getSettlement_time());
            helper.setText(R.id.tv_32,"标号："+item.getMaterial_name());
            helper.setText(R.id.ton_tv,item.getPass_weighing()+"吨");
            helper.setText(R.id.money_tv,"￥"+item.getPay());
            // Business type 1 is labelled as ready-mix concrete; any other value is labelled as
            // mortar.
            if(1==item.getBusi_type()){
                helper.setText(R.id.stone_name_tv,"商砼");
            }else{
                helper.setText(R.id.stone_name_tv,"砂浆");
            }
        }
    }

}
