/*
 * Shows shopping-cart rows in a list, lets the user select a row and change its quantity, and
 * posts quantity changes to the server. getView inflates or recycles a row, binds one
 * GetShoppingCart.RowsBean to its ViewHolder, and attaches listeners. These listeners write back
 * into that bean, redraw the minus button, ask the hosting MallCarActivity to recompute the total,
 * and call addToShoppingCart. The server reply goes to handleSetCartResponse, which stays silent,
 * shows the server message, or opens the login screen. The context must be a MallCarActivity,
 * because the quantity listeners cast it to one.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import com.squareup.picasso.Picasso;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.BitmapUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.activity.BaseActivity;
import com.lorsatix.pay.jiaofeitong.activity.LoginActivity;
import com.lorsatix.pay.jiaofeitong.activity.MallCarActivity;
import com.lorsatix.pay.jiaofeitong.bean.GetShoppingCart;
import com.lorsatix.pay.jiaofeitong.bean.SetShoppingCart;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MallCarListAdapter extends BaseAdapter {

	/**
	 * Log tag used by every DebugLog call in this adapter.
	 */
	private String tag = MallCarListAdapter.class.getSimpleName();

	/**
	 * listener
	 */
	private MallCarListAdapter.OnSelectChangeListener listener;

	/**
	 * Context
	 */
	private Context context;

	/**
	 * goodsList
	 */
	private List<GetShoppingCart.RowsBean> goodsList = new ArrayList<>();

	public MallCarListAdapter(Context context){
		this.context = context;
	}

	/**
	 * Set goodsList
	 * @param goodsList List<GetShoppingCart.RowsBean>
	 */
	public void setGoodsList(List<GetShoppingCart.RowsBean> goodsList) {
        // The list is kept by reference, so row callbacks that read goodsList later see whatever
        // list is set last.
        this.goodsList = goodsList;

        notifyDataSetChanged();
    }


	/**
	 * Handler
	 */
	private Handler handler;

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Set Listener
	 * @param listener OnSelectChangeListener
	 */
	public void setOnSelectListener(MallCarListAdapter.OnSelectChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Called from a row's checkbox with the row position and the new checked state, after the
	 * bean's selection flag has been updated.
	 */
	public interface OnSelectChangeListener {
		public void onSelectChanged(int position, boolean selected);
	}
	
	@Override
	public int getCount() {
		return goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they change whenever the list is replaced or reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// 创建新viewHolder，或从convertView重新获得ViewHolder。
		final MallCarListAdapter.ViewHolder holder;

		// 创建
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.mall_car_list_item, null);

			holder = new MallCarListAdapter.ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (MallCarListAdapter.ViewHolder) convertView.getTag();
			// A recycled row still carries the watcher of the item it showed before. Removing it
			// first keeps the clearing below, and the later setText calls, from acting on that old
			// item's bean.
			holder.countEt.removeTextChangedListener(holder.countWatcher);

			// Clear the EditText
			holder.countEt.setText("");
		}

		// 绑定holder
		final GetShoppingCart.RowsBean bean = goodsList.get(position);

		// video
		Picasso.with(context)
				.load(bean.getGoodsPic().isEmpty() ? null : Uri.parse(bean.getGoodsPic().get(0)))
				.placeholder(R.drawable.goods_empty_image).
				error(R.drawable.goods_empty_image)
				.into(holder.videoIv);

		// Cache first image
        bean.setFirstImageStr(BitmapUtils.encodeBitmapToBase64(((BitmapDrawable) holder.videoIv.getDrawable()).getBitmap()));

		// selectedCheckBox
		holder.selectedCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

				DebugLog.info(tag, "i = " + position + "; " + "b" + " is " + b);

				// Reads the bean from goodsList at click time instead of the captured bean, so it
				// updates whichever item now sits at this position.
				goodsList.get(position).setIsSelected(b);
				if (b) {
					compoundButton.setBackground(context.getDrawable(R.drawable.mall_car_selected));
				} else {
					compoundButton.setBackground(context.getDrawable(R.drawable.mall_car_unselected));
				}
				listener.onSelectChanged(position, b);

			}
		});
		// The listener is attached before this call, so setChecked fires it whenever the recycled
		// box's state differs from the bean's. That also reports the change through the select
		// listener.
		holder.selectedCheck.setChecked(bean.isSelected());
		holder.selectedCheck.setBackground(bean.isSelected() ?
				context.getDrawable(R.drawable.mall_car_selected)
				: context.getDrawable(R.drawable.mall_car_unselected));

		// name_tv
		holder.nameTv.setText(bean.getGoodsName());

		// fee_tv
        String feeStr = bean.getFeeMsg();
		String busChannel = bean.getBusChannelName();
        // An empty or null channel name shows the fee message alone; otherwise the text is the
        // channel, two spaces and the fee, e.g. "A" and "B" give "A  B".
        if (TextUtils.isEmpty(busChannel)
				|| busChannel == null) {
            holder.feeTv.setText(feeStr);
        } else {
            String fmtStr = busChannel + "  " + feeStr;
            holder.feeTv.setText(fmtStr);
        }

		// 单价文字
		String moneyText = String.format(context.getString(R.string.money_yuan_star), MoneyUtils.fenToYuan(bean.getPrice()));

		// The two span ranges below assume the formatted text has at least three characters.
		SpannableString ssPrice = new SpannableString(moneyText);

		// 第一位¥设为20px
		AbsoluteSizeSpan sizeSpanPrice_1 = new AbsoluteSizeSpan(20);
		ssPrice.setSpan(sizeSpanPrice_1, 0, 1, 18);

		// 末3位设为20px
		AbsoluteSizeSpan sizeSpanPrice_2 = new AbsoluteSizeSpan(20);
		// For a six-character text, this span covers indices 3 to 6.
		ssPrice.setSpan(sizeSpanPrice_2, moneyText.length() - 3, moneyText.length(), 18);

		holder.priceTv.setText(ssPrice);

		// release_btn
		if (bean.getCount() == 1 || bean.getCount() <= 0) {
			// A count of 1 or less starts the row with the minus button disabled; larger counts
			// enable it.
			holder.releaseBtn.setEnabled(false);
			holder.releaseBtn.setBackground(context.getDrawable(R.drawable.mall_less_disable));
		} else {
			holder.releaseBtn.setEnabled(true);
			holder.releaseBtn.setBackground(context.getDrawable(R.drawable.mall_less_enable));
		}
		holder.releaseBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String countText = holder.countEt.getText().toString();
				// A non-empty field wins over the bean's count, so a typed but unconfirmed value
				// is the base for this step.
				int count = TextUtils.isEmpty(countText) ? bean.getCount() : Integer.valueOf(countText);
				count -= 1;

                DebugLog.info(tag, "[RELEASE]count = " + count);

				// Example: text "2" gives count 1 while the button is still enabled, so it is
				// disabled here; a count at or below 0 disables it in every case.
				if(count <= 0 || (count == 1 && holder.releaseBtn.isEnabled())) {
                    DebugLog.info(tag, "SET DISABLE");

					holder.releaseBtn.setEnabled(false);
					holder.releaseBtn.setBackground(context.getDrawable(R.drawable.mall_less_disable));
				}

				// Detaching the watcher around setText keeps this programmatic change from
				// reaching the watcher; the button posts its own update below.
				holder.countEt.removeTextChangedListener(holder.countWatcher);
				holder.countEt.setText(count + "");
				holder.countEt.addTextChangedListener(holder.countWatcher);
				holder.countEt.setSelection(holder.countEt.length());
				bean.setCount(count);

				// if the item has been selected, update the total money
				if (holder.selectedCheck.isChecked()) {
					((MallCarActivity)context).updateTotalMoney();
				}

				DebugLog.info(tag, "减少数量");
				// Posts count 1 with type 3 instead of the new quantity; the add button uses type
				// 2, and typed or confirmed values use type 1 with the full quantity.
				addToShoppingCart(bean.getGoodsID(), 1, 3);
			}
		});

		// count_et
		holder.countEt.setText(bean.getCount() + "");
		holder.countEt.setSelection(holder.countEt.length());

		// focusChangerListener
		holder.countEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean b) {
				if(!b) {
					if(TextUtils.isEmpty(holder.countEt.getText().toString())){
					}
				}
			}
		});

		// clickListener
		holder.countEt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Tapping the field shows the cursor again after the Done action hid it.
				holder.countEt.setCursorVisible(true);
			}
		});

		// textWatcher
		holder.countWatcher = new TextWatcher() {
			int startLength = 0;
			int selectionStart = 0;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				startLength = s.length();
				selectionStart = holder.countEt.getSelectionStart();
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String str = s.toString();
				// Matches exactly one digit, or two digits not starting with 0, so 0 through 99.
				Pattern p1 = Pattern.compile("^([1-9]\\d|\\d)$");
				Matcher m1 = p1.matcher(str);

				// Example: typing "123" fails, is cut to "12" and written back. "05" also fails,
				// and dropping the leading zero gives "5". Empty text passes without a message.
				if (!m1.find() && !"".equals(s.toString())) {
					System.out.print("False!");

					Toast.makeText(context, "只能输入100以内", Toast.LENGTH_SHORT).show();

					str = str.length() > 2 ? str.substring(0, 2) : str;
					str = str.replaceFirst("^0(?=\\d)", "");

					if (!str.equals(s.toString())) {
						// Writing back from inside onTextChanged re-enters this watcher with the
						// corrected text.
						holder.countEt.setText(str);
						holder.countEt.setSelection(str.length());
					}
				} else {
					System.out.print("OK!");
				}

				// Enables minus for values above 1 and disables it for 0 or 1, the same rule used
				// when the row is bound.
				if (!str.equals("")) {
					if (Integer.valueOf(str) > 1) {
						holder.releaseBtn.setEnabled(true);
						holder.releaseBtn.setBackground(context.getDrawable(R.drawable.mall_less_enable));
					} else if (Integer.valueOf(str) <= 1) {
						holder.releaseBtn.setEnabled(false);
						holder.releaseBtn.setBackground(context.getDrawable(R.drawable.mall_less_disable));
					}
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Only react to non-empty edits while countEt has focus
				if(editable.toString() != null
						&& editable.toString().length() != 0
						&& !editable.toString().isEmpty()
						&& holder.countEt.isFocused()){

					// The focus check separates typing from setText calls made while the field is
					// not focused, such as the one during binding.
					DebugLog.info(tag, "修改数量");

					String countStr = editable.toString();

					// Cuts the text to two characters if it is still longer at this point, e.g.
					// "123" becomes "12".
					countStr = countStr.length() > 2 ? countStr.substring(0, 2) : countStr;

					bean.setCount(Integer.valueOf(countStr));

					// Sends the full typed quantity with type 1, and refreshes the total whether
					// or not the row is selected.
					addToShoppingCart(bean.getGoodsID(), Integer.valueOf(countStr), 1);
					((MallCarActivity)context).updateTotalMoney();
				}
			}
		};
		holder.countEt.addTextChangedListener(holder.countWatcher);

		holder.countEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

				DebugLog.info(tag, "actionId = " + actionId);

				// Only the Done action is handled; other actions just log their id.
				if(actionId == EditorInfo.IME_ACTION_DONE) {
					holder.countEt.setCursorVisible(false);

					String countStr = holder.countEt.getText().toString();

					if (!TextUtils.isEmpty(countStr)
							&& (countStr != null)
							&& countStr.length() != 0
							&& !countStr.isEmpty()) {

						bean.setCount(Integer.valueOf(countStr));

						addToShoppingCart(bean.getGoodsID(), Integer.valueOf(countStr), 1);
						((MallCarActivity)context).updateTotalMoney();
					} else {
						// An empty field on Done falls back to a quantity of 1 locally; this
						// branch posts nothing itself.
						bean.setCount(1);

						// display
						holder.countEt.setText("1");
					}


				}

				// Returning false leaves the action unconsumed, so the system's default handling
				// for Done still runs.
				return false;
			}
		});

		// add_btn
		holder.addBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String countText = holder.countEt.getText().toString();
				// As with the minus button, a non-empty field is the base instead of the stored
				// count.
				int count = TextUtils.isEmpty(countText) ? bean.getCount() : Integer.valueOf(countText);
				count++;

				// Example: 97 becomes 98 and takes this branch; 98 becomes 99 and takes the next
				// branch with the same updates; 99 becomes 100 and only shows the limit message,
				// so this button never pushes the count past 99.
				if (count < 99) {
					DebugLog.info(tag, "[ADD]count = " + count);

					// The minus button is re-enabled on the step from 1 to 2, because a count of 1
					// or less is what disabled it.
					if(!holder.releaseBtn.isEnabled() && count == 2) {
                        DebugLog.info(tag, "SET ENABLE");

						holder.releaseBtn.setEnabled(true);
						holder.releaseBtn.setBackground(context.getDrawable(R.drawable.mall_less_enable));
					}

					holder.countEt.removeTextChangedListener(holder.countWatcher);
					holder.countEt.setText(count + "");
					holder.countEt.addTextChangedListener(holder.countWatcher);
					holder.countEt.setSelection(holder.countEt.length());
					bean.setCount(count);

					// if selected, update the total money
					if (holder.selectedCheck.isChecked()) {
						((MallCarActivity)context).updateTotalMoney();
					}

					DebugLog.info(tag, "增加数量");
					// Posts count 1 with type 2 instead of the new quantity.
					addToShoppingCart(bean.getGoodsID(), 1, 2);
				} else if (count == 99) {
					DebugLog.info(tag, "[ADD]count = " + count);

					if(!holder.releaseBtn.isEnabled() && count == 2) {
						DebugLog.info(tag, "SET ENABLE");

						holder.releaseBtn.setEnabled(true);
						holder.releaseBtn.setBackground(context.getDrawable(R.drawable.mall_less_enable));
					}

					holder.countEt.removeTextChangedListener(holder.countWatcher);
					holder.countEt.setText(count + "");
					holder.countEt.addTextChangedListener(holder.countWatcher);
					holder.countEt.setSelection(holder.countEt.length());
					bean.setCount(count);

					// if selected, update the total money
					if (holder.selectedCheck.isChecked()) {
						((MallCarActivity)context).updateTotalMoney();
					}

					DebugLog.info(tag, "增加数量");

					addToShoppingCart(bean.getGoodsID(), 1, 2);

				} else {
					Toast.makeText(context, "只能添加99个商品", Toast.LENGTH_SHORT).show();
				}

			}
		});

		return convertView;
	} // end getView

	/**
	 * set to cart
	 * @param id String
	 * @param count int
	 * @param type int
	 */
	private void addToShoppingCart(String id, int count, int type) {
		DebugLog.debug(tag, "addToShoppingCar(); id is " + id + "; count = " + count);

		// Construct Json data
		final JSONObject jsonData = new JSONObject();
		try {
			// The request body is {"GoodsID": id, "Count": count, "type": type}.
			jsonData.put("GoodsID", id);
			jsonData.put("Count", count);
			jsonData.put("type", type);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The stored login token goes in the token header, empty when none is saved; every request
		// from this adapter carries the same OkGo tag.
		OkGo.post(ApiUrls.setShoppingCartUrl)
				.tag("SetChoppingCart")
				.headers("token", BaseActivity.prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
				.upJson(jsonData)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						// The raw response body is passed on unchanged.
						handleSetCartResponse(s, call, response);
					}

					@Override
					public void onError(Call call, Response response, Exception e) {
						super.onError(call, response, e);

						// A failed request only shows the connection hint; the count already
						// changed locally stays as it is.
						Toast.makeText(context, context.getString(R.string.check_internet_tips), Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * handle the response on adding to shopping cart
	 * @param s String
	 * @param call Call
	 * @param response Response
	 */
	public void handleSetCartResponse(String s, Call call, Response response){
		DebugLog.info(tag, "s is " + s);

		// Use gson transform Json
		Gson gson = new Gson();
		// The body is parsed as SetShoppingCart, and its code picks the reaction below.
		SetShoppingCart set = gson.fromJson(s, SetShoppingCart.class);
		int code = set.getCode();

		// 获取提示文字
		String tipStr = set.getMsg();

		switch (code){
			case 0:
				break;
			case 9001:
			case 9002:
			case 9004:
				// These three codes open the login screen unless it is already in front, so
				// repeated replies don't stack login screens; CLEAR_TASK with NEW_TASK starts it
				// in a fresh task that replaces the current activities.
				if (!BaseActivity.isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
					Toast.makeText(context, tipStr, Toast.LENGTH_LONG).show();

					// Start login activity
					Intent intent = new Intent(context, LoginActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
				break;
			default:
				// Any other code just shows the server message.
				Toast.makeText(context, tipStr, Toast.LENGTH_LONG).show();
				break;
		}

	}


	/**
	 * View Holder
	 */
	public static class ViewHolder {
		// select_check
		@BindView(R.id.selected_check)
		CheckBox selectedCheck;

		// video_iv
		@BindView(R.id.video_iv)
		ImageView videoIv;

		// name_tv
		@BindView(R.id.name_tv)
		public TextView nameTv;

		// fee_tv
		@BindView(R.id.fee_tv)
		TextView feeTv;

		// price_tv
		@BindView(R.id.price_tv)
		TextView priceTv;

		// release_btn
		@BindView(R.id.release_btn)
		ImageView releaseBtn;

		// count_et
		@BindView(R.id.count_et)
		EditText countEt;

		// add_btn
		@BindView(R.id.add_btn)
		ImageView addBtn;

		/**
		 * Remembers the watcher currently attached to countEt, so the next getView on this
		 * recycled row can remove it.
		 */
		TextWatcher countWatcher;

		/**
		 * ButterKnife.bind fills the annotated fields from view; they are non-private so that the
		 * binder class in this package can assign them.
		 */
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
