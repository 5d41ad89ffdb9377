/*
 * Binds the views of an inflated GoodsInfoFragment layout to the fragment's fields, and later
 * clears them. bind looks up fifteen required views by resource id, casts each one to its field's
 * type and assigns it. It then returns the Unbinder that createUnbinder made before any lookup.
 * Calling unbind on that object sets the same fifteen fields to null, and it can be called only
 * once.
 */
package com.lorsatix.pay.jiaofeitong.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

/**
 * Writes straight to the fragment's package-private fields, so this class must stay in the
 * fragment's package. The type parameter lets a subclass of GoodsInfoFragment reuse these
 * bindings.
 */
public class GoodsInfoFragment$$ViewBinder<T extends GoodsInfoFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first and keeps the target. It is returned only after every
        // field below has been assigned.
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the given description, such as "field 'goodsImage'", when
        // the id is not found under source. castView fails when the found view is not of the cast
        // type. Either failure stops binding partway, and the fields assigned before it stay set.
        target.goodsImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.goods_image, "field 'goodsImage'"), R.id.goods_image, "field 'goodsImage'");
        target.nameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'"), R.id.name_tv, "field 'nameTv'");
        target.channelTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.channel_tv, "field 'channelTv'"), R.id.channel_tv, "field 'channelTv'");
        target.priceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'"), R.id.price_tv, "field 'priceTv'");
        target.countNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.count_number, "field 'countNumber'"), R.id.count_number, "field 'countNumber'");
        target.addressTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'"), R.id.address_tv, "field 'addressTv'");
        target.goodsCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goods_count, "field 'goodsCount'"), R.id.goods_count, "field 'goodsCount'");
        target.goodsMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.goods_more, "field 'goodsMore'"), R.id.goods_more, "field 'goodsMore'");
        target.evaluationNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.evaluation_number, "field 'evaluationNumber'"), R.id.evaluation_number, "field 'evaluationNumber'");
        target.evaluationLv = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.evaluation_lv, "field 'evaluationLv'"), R.id.evaluation_lv, "field 'evaluationLv'");
        target.allEvaluation = (Button) finder.castView((View) finder.findRequiredView(source, R.id.all_evaluation, "field 'allEvaluation'"), R.id.all_evaluation, "field 'allEvaluation'");
        target.evaluationLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.evaluation_linear, "field 'evaluationLinear'"), R.id.evaluation_linear, "field 'evaluationLinear'");
        target.evaluationEmptyTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.evaluation_empty_tv, "field 'evaluationEmptyTv'"), R.id.evaluation_empty_tv, "field 'evaluationEmptyTv'");
        target.goodsPicPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.goods_pic_pager, "field 'goodsPicPager'"), R.id.goods_pic_pager, "field 'goodsPicPager'");
        target.tagLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tag_linear, "field 'tagLinear'"), R.id.tag_linear, "field 'tagLinear'");
        return unbinder;
    }

    /** Creates the unbinder to be used on instances of {@link GoodsInfoFragment}. */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        // A subclass may override this to return a FragmentUnbinder subclass whose clearFields
        // also nulls its own extra fields.
        return new FragmentUnbinder<>(target);
    }

    /** Simple unbinder for {@link GoodsInfoFragment} */
    protected static class FragmentUnbinder<T extends GoodsInfoFragment> implements Unbinder {
        /**
         * Non-null until unbind runs; null means the bindings have already been cleared.
         */
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call to unbind reaches this check and throws instead of clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            // Dropping the reference after clearing means the unbinder no longer holds the
            // fragment.
            target = null;
        }

        /**
         * Nulls exactly the fields that bind assigns. A field added to bind must also be added
         * here, or its view stays referenced after unbind.
         */
        protected void clearFields(T target) {
            target.goodsImage = null;
            target.nameTv = null;
            target.channelTv = null;
            target.priceTv = null;
            target.countNumber = null;
            target.addressTv = null;
            target.goodsCount = null;
            target.goodsMore = null;
            target.evaluationNumber = null;
            target.evaluationLv = null;
            target.allEvaluation = null;
            target.evaluationLinear = null;
            target.evaluationEmptyTv = null;
            target.goodsPicPager = null;
            target.tagLinear = null;
        }
    }
}
