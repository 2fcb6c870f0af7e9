/*
 * Drives a three-column province/city/district wheel picker shown in a bottom popup, keeping the
 * current choice in strProvince, strCity and strDistrict. popupChoiceDistrict builds the popup and
 * loads aj2str's data on the first call only, then hands off to fill2List on every call. fill2List
 * rebuilds the three wheels from the current choice and, on the first open only, attaches
 * listeners that cascade: a province change reloads the cities and districts, and a city change
 * reloads the districts. Subclasses supply initPopView, init2Text, init2TextNull and confirm,
 * which the wheels and the cancel and confirm buttons call. onCreate must run before any popup or
 * isBelong* call, since aj2str and both lookup maps are created there.
 */
package com.talrevik.app.activities.pickerSelectorActivities;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrevik.app.R;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.zalreza.selector.widget.data.AnalysisJson2Str;
import com.zalreza.selector.widget.listeners.OnWheelChangedListener;
import com.zalreza.selector.widget.listeners.OnWheelScrollListener;
import com.zalreza.selector.widget.views.WheelView;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class AbstractAddressWheelAty<V,T extends ParentPresenter<V>> extends AbstractWheelActivity<V,T> implements OnClickListener{

	/**
	 * Created in onCreate and filled by initDatas on first open; mCitisDatasMap is looked up by
	 * province name and mDistrictsDatasMap by city name to feed the wheels.
	 */
	protected AnalysisJson2Str aj2str;// 拥有省、市、区的解析 数据 方法
	protected HashMap<Integer,String> city4map;//四个直辖市
	protected HashMap<Integer,String> district3map;//三个行政区
	/**
	 * Current selection, read by fill2List on each open and overwritten by the wheel listeners,
	 * setAddress, initCitys/initDistricts and the get*Item lookups, which clear a name to "" when
	 * it is not found.
	 */
	protected String strProvince = "北京";
	protected String strCity = "东城区";
	protected String strDistrict = "";

	//地址 picker
	private PopupWindow popWin;
	/**
	 * Inflated once and reused on later opens; its context is passed to every adapter built here.
	 */
	private View popViewCity;
	private WheelView wvProvince;
	private WheelView wvCitys;
	private WheelView wvDirstricts;
	private TextView btn_cancel;
	private TextView btn_confirm;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both lookup maps are built after super.onCreate, so isBelong4City and isBelong3District
		// only work once this has run.
		super.onCreate(savedInstanceState);
		aj2str = new AnalysisJson2Str();// 省市区一源
		city4();//四个直辖市
		districts3();//三个行政区
	}

	/**
	 * 地区（省、市、区）载入
	 * 
	 * @param v
	 */
	protected void popupChoiceDistrict(View v) {
		// A null popWin marks the first call, so the popup, its views and the address data are
		// created exactly once and reused afterwards.
		boolean firstOpen = popWin == null;
		if (firstOpen) {
			popViewCity = LayoutInflater.from(this).inflate(
					R.layout.popup_address_selector, null);
			popWin = new PopupWindow(popViewCity,
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT, false);
			// setOutsideTouchable relies on a background being set for touches outside the window
			// to dismiss it.
			popWin.setBackgroundDrawable(new BitmapDrawable());
			popWin.setOutsideTouchable(true);
			wvProvince = (WheelView) popViewCity
					.findViewById(R.id.wv_address_province);
			wvCitys = (WheelView) popViewCity.findViewById(R.id.wv_address_city);
			wvDirstricts = (WheelView) popViewCity
					.findViewById(R.id.wv_address_district);
			btn_cancel = (TextView) popViewCity.findViewById(R.id.btn_cancel);
			btn_confirm = (TextView) popViewCity.findViewById(R.id.btn_confirm);

			// Fills the province array and the two maps that fill2List and the listeners read;
			// done only on first open.
			aj2str.initDatas(popViewCity.getContext());
		}
		fill2List(v, firstOpen);// list载入
	}

	/* 初始化province+city+dirstrcit数据 */
	private void fill2List(View v, boolean firstOpen) {
		// Runs on every open. It rebuilds all three adapters from the current selection; the
		// listeners are added on the first open only.
		initPopView(wvProvince,wvCitys);
		/* 当前选择的state */
		initProvinces();
		// getProvinceItem is called twice. If strProvince is not in the list, the first call
		// clears it to "" and returns 22, and the second call, now searching for "", misses again
		// and also returns 22.
		provinceAdapter = new ListWheelTextAdapter(popViewCity.getContext(), arrProvinces,
				getProvinceItem(strProvince), maxsize, minsize);
		wvProvince.setVisibleItems(5);
		wvProvince.setViewAdapter(provinceAdapter);
		wvProvince.setCurrentItem(getProvinceItem(strProvince));

		/* 当前选择的city */
		String initCutValues[] = aj2str.mCitisDatasMap.get(strProvince);
		// initCitys can replace strCity with the first city of the province when the old city is
		// not in the list, so the getCityItem calls below then find it. For example, the defaults
		// 北京/东城区 keep 东城区 only if it is among Beijing's cities.
		initCitys(initCutValues);
		cityAdapter = new ListWheelTextAdapter(popViewCity.getContext(), arrCitys,
				getCityItem(strCity), maxsize, minsize);
		
		wvCitys.setVisibleItems(5);
		wvCitys.setViewAdapter(cityAdapter);
		wvCitys.setCurrentItem(getCityItem(strCity));

		/* 当前选择的direstrict */
		String initDistValues[] = aj2str.mDistrictsDatasMap.get(strCity);
		// The district list follows strCity as adjusted above. strDistrict starts as "", so
		// initDistricts moves it to the first district whenever the list is non-empty.
		initDistricts(initDistValues);
		districtAdapter = new ListWheelTextAdapter(popViewCity.getContext(), arrDistricts,
				getDirstrictItem(strDistrict), maxsize, minsize);
		wvDirstricts.setVisibleItems(5);
		wvDirstricts.setViewAdapter(districtAdapter);
		wvDirstricts.setCurrentItem(getDirstrictItem(strDistrict));

		/* 上面三个PickView初始化结束 */

		if (firstOpen) {
		/* 省wv监听 */
		wvProvince.addChangingListener(new OnWheelChangedListener() {
			// A province change cascades. The city wheel resets to index 0 and strCity to
			// cities[0], then districts are rebuilt for that city at index 0, and init2Text
			// reports the new state.
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				String currentText = (String) provinceAdapter
						.getItemText(wheel.getCurrentItem());
				strProvince = currentText;
				setTextviewSize(currentText, provinceAdapter);
				String[] cities = aj2str.mCitisDatasMap
						.get(currentText);
				initCitys(cities);
				cityAdapter = new ListWheelTextAdapter(popViewCity.getContext(),
						arrCitys, 0, maxsize, minsize);
				wvCitys.setVisibleItems(5);
				wvCitys.setViewAdapter(cityAdapter);
				wvCitys.setCurrentItem(0);
				// cities comes straight from mCitisDatasMap for the newly shown province text.
				strCity = cities[0];
				setTextviewSize(strCity, cityAdapter);
				/* 根据cities[0] 从新初始化区域 */
				String[] districts = aj2str.mDistrictsDatasMap
						.get(strCity);
				initDistricts(districts);
				districtAdapter = new ListWheelTextAdapter(popViewCity.getContext(),
						arrDistricts, 0, maxsize, minsize);
				wvDirstricts.setVisibleItems(5);
				wvDirstricts.setViewAdapter(districtAdapter);
				wvDirstricts.setCurrentItem(0);

				init2Text(strProvince);
			}
		});
		/* 省wv滚动解析 */
		wvProvince.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
			}

			// Scrolling only restyles the centered text size; selection fields change only in
			// onChanged.
			public void onScrollingFinished(WheelView wheel) {
				String currentText = (String) provinceAdapter
						.getItemText(wheel.getCurrentItem());
				setTextviewSize(currentText, provinceAdapter);
			}
		});
		/* 城市监听 */
		wvCitys.addChangingListener(new OnWheelChangedListener() {
			// Like the province listener but one level down: it updates strCity, then rebuilds
			// only the district wheel at index 0.
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				String currentText = (String) cityAdapter.getItemText(wheel
						.getCurrentItem());
				strCity = currentText;
				setTextviewSize(currentText, cityAdapter);
				/* 根据当前城市从新初始化区域 */
				String[] districts = aj2str.mDistrictsDatasMap
						.get(currentText);
				initDistricts(districts);
				districtAdapter = new ListWheelTextAdapter(popViewCity
						.getContext(), arrDistricts, 0, maxsize, minsize);
				wvDirstricts.setVisibleItems(5);
				wvDirstricts.setViewAdapter(districtAdapter);
				wvDirstricts.setCurrentItem(0);
			
				init2Text(strProvince);
			}
		});
		/* 城市滚动解析 */
		wvCitys.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
			}

			public void onScrollingFinished(WheelView wheel) {
				String currentText = (String) cityAdapter.getItemText(wheel
						.getCurrentItem());
				setTextviewSize(currentText, cityAdapter);
			}
		});
		/* 区dirstrict监听 currentText值必须跟上city */
		wvDirstricts.addChangingListener(new OnWheelChangedListener() {
			// The last level, so nothing cascades; only strDistrict and the reported text change.
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				String currentText = (String) districtAdapter.getItemText(wheel
						.getCurrentItem());
				strDistrict = currentText;
				setTextviewSize(currentText, districtAdapter);
				init2Text(strProvince);
			}
		});
		/* 区dirstrict滚动解析 */
		wvDirstricts.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
			}

			public void onScrollingFinished(WheelView wheel) {
				String currentText = (String) districtAdapter.getItemText(wheel
						.getCurrentItem());
				setTextviewSize(currentText, districtAdapter);
			}
		});
		}
		// The isShowing check keeps a repeated call from showing the already visible popup a
		// second time.
		if (popWin != null && !popWin.isShowing()) {
			popWin.showAtLocation(v, Gravity.BOTTOM, 0, 0);
		}
		// Reports the current selection as soon as the popup opens, before any wheel moves.
		init2Text(strProvince);
		// setOnClickListener replaces the previous handler, so reassigning both buttons on every
		// open leaves one handler each. Cancel does not reset strProvince, strCity or strDistrict,
		// so the next open starts from the last wheel position.
		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				init2TextNull();
				if (popWin != null && popWin.isShowing()) {
					popWin.dismiss();
				}
			}
		});
		btn_confirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// init2Text runs before the subclass's confirm, so the shown text is final when
				// confirm is called.
				init2Text(strProvince);
				confirm();
				if (popWin != null && popWin.isShowing()) {
					popWin.dismiss();
				}
			}
		});
		
	}
	/**
	 * config your province and cities for popup window, 
	 * like @see#wvProvince, @see#wvCitys 
	 * @param provinceView wheel view of provinces
	 * @param cityView wheel view of cities
	 */
	protected abstract void initPopView(View provinceView, View cityView);

	protected abstract void confirm();

	/**
	 * Called on every wheel change, on each open and on confirm; only the province is passed,
	 * while city and district are in the protected fields.
	 */
	protected abstract void init2Text(String provinceText);

	/**
	 * Called only by the cancel button, just before the popup is dismissed.
	 */
	protected abstract void init2TextNull();

	/**
	 * 四个直辖市
	 */
	protected void city4() {
		// Rebuilds the map on every call; the old map is emptied before being replaced.
		if (city4map != null) {
			city4map.clear();
		}
		city4map = new HashMap<Integer,String>();
		// Yields keys 0 to 3, one per fixed name; the keys carry no meaning beyond that.
		for (int i = 0; i < 4; i++) {
			switch (i) {
			case 0:
				city4map.put(i,"北京");
				break;
			case 1:
				city4map.put(i,"天津");
				break;
			case 2:
				city4map.put(i,"重庆");
				break;
			case 3:
				city4map.put(i,"上海");
				break;
			}
		}
	}
	/**
	 * 三个行政区
	 */
	protected void districts3() {
		// Same pattern as city4, giving keys 0 to 2.
		if(district3map!=null){
			district3map.clear();
		}
		district3map = new HashMap<Integer,String>();
		for (int i = 0; i < 3; i++) {
			switch (i) {
			case 0:
				district3map.put(i, "澳门");
				break;
			case 1:
				district3map.put(i, "香港");
				break;
			case 2:
				district3map.put(i, "台湾");
				break;
			}
		}
	}
	/**
	 * 4直辖市
	 * @param _city String
	 * @return true 属于直辖市
	 */

	protected boolean isBelong4City(String _city) {
		// Exact, case-sensitive match against the map's values, e.g. "北京" gives true but "北京市"
		// gives false. _city must not be null and city4map must exist, as equals is called on
		// both.
		Set<Map.Entry<Integer, String>> entrys = city4map.entrySet();
		for (Map.Entry<Integer, String> city : entrys) {
			if (_city.equals(city.getValue())) {
				return true;
			}
		}
		return false;
	}
	/**
	 * 3特殊区域
	 * @param _city String
	 * @return true 属于三特殊区域
	 */
	protected boolean isBelong3District(String _city) {
		// Same rules as isBelong4City, checked against district3map.
		Set<Map.Entry<Integer, String>> entrys = district3map.entrySet();
		for (Map.Entry<Integer, String> city : entrys) {
			if (_city.equals(city.getValue())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Copies mProvinceDatas in order, so a wheel index equals the array index used by
	 * getProvinceItem.
	 */
	public void initProvinces() {
		int length = aj2str.mProvinceDatas.length;
		arrProvinces.clear();
		for (int i = 0; i < length; i++) {
			arrProvinces.add(aj2str.mProvinceDatas[i]);
		}
	}

	/**
	 * A non-null array replaces the list as is.
	 */
	public void initCitys(String[] citys) {
		if (citys != null) {
			arrCitys.clear();
			int length = citys.length;
			for (int i = 0; i < length; i++) {
				arrCitys.add(citys[i]);
			}
		} else {
			// Null input falls back to the cities of strProvince. If that lookup finds no entry,
			// the list is left empty.
			String city[] = aj2str.mCitisDatasMap.get(strProvince);
			arrCitys.clear();
			if (city != null) {
				int length = city.length;
				for (int i = 0; i < length; i++) {
					arrCitys.add(city[i]);
				}
			}
		}
		// After filling, an strCity missing from a non-empty list becomes its first entry, e.g.
		// list [A, B] with strCity "C" gives strCity "A". An empty list leaves strCity untouched.
		if (arrCitys != null && arrCitys.size() > 0
				&& !arrCitys.contains(strCity)) {
			strCity = arrCitys.get(0);
		}
	}

	/**
	 * When the null fallback finds no districts for strCity, the list stays empty and strDistrict
	 * is cleared to "".
	 */
	public void initDistricts(String[] districts) {
		if (districts != null) {
			arrDistricts.clear();
			int length = districts.length;
			for (int i = 0; i < length; i++) {
				arrDistricts.add(districts[i]);
			}
		} else {
			/* 根据cities 从新初始化区域 */
			String district[] = aj2str.mDistrictsDatasMap
					.get(strCity);
			arrDistricts.clear();
			if (district != null) {
				int length = district.length;
				for (int i = 0; i < length; i++) {
					arrDistricts.add(district[i]);
				}
			} else {
				strDistrict = "";
			}
		}
		// Same rule as for cities: a non-empty list missing strDistrict moves it to the first
		// entry.
		if (arrDistricts != null && arrDistricts.size() > 0
				&& !arrDistricts.contains(strDistrict)) {
			strDistrict = arrDistricts.get(0);
		}
	}

	/**
	 * 标记默认选中的省市区
	 * @param province
	 * @param city
	 */
	public void setAddress(String province, String city) {
		// Null or empty arguments are ignored, keeping the earlier value. The district cannot be
		// set here, and the change takes effect on the next popupChoiceDistrict, since fill2List
		// reads these fields.
		if (province != null && province.length() > 0) {
			strProvince = province;
		}
		if (city != null && city.length() > 0) {
			strCity = city;
		}
	}

	/**
	 * Returns the position of the first exact match. On a miss it clears strProvince and returns
	 * 22; province must not be null.
	 */
	public int getProvinceItem(String province) {
		int size = arrProvinces.size();
		int provinceIndex = 0;
		boolean noprovince = true;
		for (int i = 0; i < size; i++) {
			if (province.equals(arrProvinces.get(i))) {
				return provinceIndex;

			}
			provinceIndex++;
		}
		if (noprovince) {
			strProvince = "";
			provinceIndex = 22;
		}
		return provinceIndex;
	}

	/**
	 * Returns the position of the first match. On a miss it clears strCity and returns 0, so the
	 * wheel opens at the first city.
	 */
	public int getCityItem(String city) {
		int size = arrCitys.size();
		int cityIndex = 0;
		boolean nocity = true;
		for (int i = 0; i < size; i++) {
			System.out.println(arrCitys.get(i));
			if (city.equals(arrCitys.get(i))) {
				return cityIndex;
			}
			cityIndex++;
		}
		if (nocity) {
			strCity = "";
			cityIndex = 0;
		}
		return cityIndex;
	}

	/**
	 * Same as getCityItem but for districts: a miss clears strDistrict and returns 0.
	 */
	public int getDirstrictItem(String dirstrict) {
		int size = arrDistricts.size();
		int districtIndex = 0;
		boolean noDistrict = true;
		for (int i = 0; i < size; i++) {
			if (dirstrict.equals(arrDistricts.get(i))) {
				return districtIndex;
			}
			districtIndex++;
		}
		if (noDistrict) {
			strDistrict = "";
			districtIndex = 0;
		}
		return districtIndex;
	}
	
}
