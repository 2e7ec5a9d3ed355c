/*
 * Lists per-passenger fee entries for an order in a ListView through PassengerFeeAdapter, and
 * shows a toast when an unpaid entry is tapped. The entries are a fixed in-memory list of payment
 * states built during initView. The adapter and the item listener read the same list, so a
 * position in the view maps directly to an index in it. The header's back button closes the
 * screen.
 */
package com.lanritor.freecar.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.freecar.R;
import com.lanritor.freecar.adapter.PassengerFeeAdapter;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.util.Toast;

import java.util.ArrayList;
import java.util.List;

public class CostListActivity extends BaseActivity {
	@BindView(R.id.iv_left)
	ImageView ivLeft;
	@BindView(R.id.head_left)
	RelativeLayout headLeft;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.lv_passenger)
	ListView lvPassenger;
	@BindView(R.id.tv_total_income)
	TextView tvTotalIncome;
	@BindView(R.id.btn_sure)
	Button btnSure;
	//0表示未支付，1表示已支付
	private List<Integer> list;

	/**
	 * Packs the order id and number under the keys "orderId" and "orderNum" for the started
	 * activity.
	 */
	public static Intent getCallIntent(Context context,String orderId, String orderNum) {
		Intent intent = new Intent(context, CostListActivity.class);
		intent.putExtra("orderId", orderId);
		intent.putExtra("orderNum", orderNum);
		return intent;
	}

	//===================生命周期及初始化数据===========================
	@Override
	public int getLayoutResId() {
		return R.layout.activity_cost_list;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		tvTitle.setText("费用详情");
		iniList();
	}
	//====================生命周期及初始化数据==========================

	@OnClick({R.id.head_left, R.id.btn_sure})
	public void click(View view) {
		int id = view.getId();
		switch (id) {
			case R.id.head_left:
				finish();
				break;
			case R.id.btn_sure:
				break;
		}
	}

	private void iniList() {
		list = new ArrayList<>();
		list.add(0);
		list.add(1);
		list.add(0);
		list.add(1);
		PassengerFeeAdapter adapter = new PassengerFeeAdapter(this);
		adapter.setData(list);
		lvPassenger.setAdapter(adapter);

		lvPassenger.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Any value other than 1 counts as unpaid. Tapping position 2 reads 0 and shows
				// the toast, while tapping position 1 reads 1 and does nothing.
				int state = list.get(position);
				if (state != 1) {
					Toast.show("未支付");
				}
			}
		});
	}
}
