/*
 * Builds the two-level filter data used by the filter screens. Each method returns a list of group
 * entries, where buildid holds the group key and builddes holds the label, and each group's right
 * list holds the options that can be picked. Every returned option carries its group's key in
 * buildidMana, so an option can be traced back to its group. The option key is either set directly
 * or set by a loop after one of the Add/set helpers has filled a list. The helpers only append
 * fixed id/label pairs and leave buildidMana unset, which is why callers tag the results
 * afterwards. setCommon turns a farm-mode code into the digit string that setSxColumnList uses to
 * decide which groups to include.
 */
package com.alnevia.pigbaby.utils;

import com.alnevia.pigbaby.application.MainApp;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.sp.BuildSP_;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选数据初始化
 */
public class SxListUtils {

	/*****************************************************
	 * 事件筛选数据初始化
	 * @param bSp
	 * @param lSheft
	 * @return List<BuildListsInfo>
	 ******************************************************/

	public static List<BuildListsInfo> setSxSowList(BuildSP_ bSp,
			ListSheft lSheft) {

		// 初始化筛选数据
		List<BuildListsInfo> leftlist = new ArrayList<BuildListsInfo>();

		// Production-status group, the only group marked checked in this list. Its options are the
		// seven entries from AddTypeList, and the loop below tags each one with "SCZT".
		BuildListsInfo left = new BuildListsInfo();
		left.setBuildid("SCZT");
		left.setBuilddes("生产状态");
		left.setCheckIng(true);
		List<BuildListsInfo> right = new ArrayList<BuildListsInfo>();
		AddTypeList(right);
		for (int i = 0; i < right.size(); i++) {
			BuildListsInfo binfo = right.get(i);
			binfo.setBuildidMana("SCZT");
		}
		left.setRightList(right);
		leftlist.add(left);

		BuildListsInfo left1 = new BuildListsInfo();
		left1.setBuildid("SZDS");
		left1.setBuilddes("所在栋舍");
		// The building options come from converting the value stored under bSp.buildList() through
		// lSheft. The cast assumes String2SceneList yields BuildListsInfo items, and the result
		// must be non-null because the loop calls size() on it.
		List<BuildListsInfo> right1 = (List<BuildListsInfo>) lSheft.String2SceneList(bSp.buildList().get());
		for (int i = 0; i < right1.size(); i++) {
			BuildListsInfo binfo = right1.get(i);
			binfo.setBuildidMana("SZDS");
		}
		left1.setRightList(right1);
		leftlist.add(left1);

		// Presence group with two fixed options, id "0" for present and "1" for not present, each
		// tagged directly with "SFSY".
		BuildListsInfo left2 = new BuildListsInfo();
		left2.setBuildid("SFSY");
		left2.setBuilddes("是否在场");
		List<BuildListsInfo> right2 = new ArrayList<BuildListsInfo>();
		BuildListsInfo pigPhasInfo = new BuildListsInfo();
		pigPhasInfo.setBuildidMana("SFSY");
		pigPhasInfo.setBuildid("0");
		pigPhasInfo.setBuilddes("在场");
		right2.add(pigPhasInfo);
		BuildListsInfo pigPhasInfo1 = new BuildListsInfo();
		pigPhasInfo1.setBuildidMana("SFSY");
		pigPhasInfo1.setBuildid("1");
		pigPhasInfo1.setBuilddes("不在场");
		right2.add(pigPhasInfo1);
		left2.setRightList(right2);
		leftlist.add(left2);
		
		// Association group with fixed ids "0" and "1". The same pair is rebuilt in
		// setSxColumnList and setSxInitStockList.
		BuildListsInfo left3 = new BuildListsInfo();
		left3.setBuildid("SFXH");
		left3.setBuilddes("是否协会");
		List<BuildListsInfo> right3 = new ArrayList<BuildListsInfo>();
		BuildListsInfo pigPhasInfo11 = new BuildListsInfo();
		pigPhasInfo11.setBuildidMana("SFXH");
		pigPhasInfo11.setBuildid("0");
		pigPhasInfo11.setBuilddes("非协会");
		right3.add(pigPhasInfo11);
		BuildListsInfo pigPhasInfo12 = new BuildListsInfo();
		pigPhasInfo12.setBuildidMana("SFXH");
		pigPhasInfo12.setBuildid("1");
		pigPhasInfo12.setBuilddes("协会");
		right3.add(pigPhasInfo12);
		left3.setRightList(right3);
		leftlist.add(left3);

		// The groups always come out in this order: SCZT, SZDS, SFSY, SFXH.
		return leftlist;
	}

	/*****************************************************
	 * 事件筛选种猪数据初始化
	 * @return List<BuildListsInfo>
	 ******************************************************/
	public static List<BuildListsInfo> setSxBoarList() {
		List<BuildListsInfo> leftlist = new ArrayList<BuildListsInfo>();
		// 是否在场
		BuildListsInfo left = new BuildListsInfo();
		left.setBuildid("SFSY");
		left.setBuilddes("是否在场");
		// Presence is the checked group of this two-group list; the second group is EBFL.
		left.setCheckIng(true);
		List<BuildListsInfo> right = new ArrayList<BuildListsInfo>();
		BuildListsInfo pigPhasInfo = new BuildListsInfo();
		pigPhasInfo.setBuildidMana("SFSY");
		pigPhasInfo.setBuildid("0");
		pigPhasInfo.setBuilddes("在场");
		right.add(pigPhasInfo);
		BuildListsInfo pigPhasInfo1 = new BuildListsInfo();
		pigPhasInfo1.setBuildidMana("SFSY");
		pigPhasInfo1.setBuildid("1");
		pigPhasInfo1.setBuilddes("不在场");
		right.add(pigPhasInfo1);
		left.setRightList(right);
		leftlist.add(left);

		// 耳标分类
		BuildListsInfo left1 = new BuildListsInfo();
		left1.setBuildid("EBFL");
		left1.setBuilddes("耳标分类");
		List<BuildListsInfo> right1 = new ArrayList<BuildListsInfo>();
		// setAddEarTyepList appends ZY, WC and JY without a group key, so the loop below tags each
		// with "EBFL".
		SxListUtils.setAddEarTyepList(right1);
		for (int i = 0; i < right1.size(); i++) {
			BuildListsInfo binfo = right1.get(i);
			binfo.setBuildidMana("EBFL");
		}
		left1.setRightList(right1);
		leftlist.add(left1);

		return leftlist;

	}

	/*****************************************************
	 * 事件筛选数据初始化
	 * 
	 * @param mainApp
	 * @param columnList
	 *            栏位
	 * @param breedList
	 *            品种
	 * @param tag
	 *            猪场模式
	 * @return List<BuildListsInfo>
	 ******************************************************/
	public static List<BuildListsInfo> setSxColumnList(MainApp mainApp,
			List<BuildListsInfo> columnList, List<BuildListsInfo> breedList,
			String tag) {

		// s is the digit form of tag, for example "SPZ" becomes "2", "MZ" becomes "0" and "HBEB"
		// becomes "4". It decides which of the ZT, XXJD and SFXH groups are added below.
		String s = setCommon(tag);
		// 初始化筛选数据
		List<BuildListsInfo> leftlist = new ArrayList<BuildListsInfo>();

		BuildListsInfo left = new BuildListsInfo();
		left.setBuildid("LW");
		left.setBuilddes("栏位");
		left.setCheckIng(true);

		// The items of the caller's columnList are tagged with "LW" in place. A null or empty list
		// skips the loop and is still attached if the group is added.
		List<BuildListsInfo> right = columnList;
		if (right != null && right.size() > 0) {
			for (int i = 0; i < right.size(); i++) {
				BuildListsInfo binfo = right.get(i);
				binfo.setBuildidMana("LW");
			}
		}

		// The LW group, the only one marked checked, is added only when the app's farm type is
		// "1". Otherwise the result starts with the status, stage or breed group.
		if ("1".equals(mainApp.getFarmtype())) {
			left.setRightList(right);
			leftlist.add(left);
		}
		// Mode "0" gets the status group built from AddTypeList's seven entries.
		if ("0".equals(s)) {
			BuildListsInfo left1 = new BuildListsInfo();
			left1.setBuildid("ZT");
			left1.setBuilddes("状态");

			List<BuildListsInfo> right1 = new ArrayList<BuildListsInfo>();
			AddTypeList(right1);
			if (right1 != null && right1.size() > 0) {
				for (int i = 0; i < right1.size(); i++) {
					BuildListsInfo binfo = right1.get(i);
					binfo.setBuildidMana("ZT");
				}
			}

			left1.setRightList(right1);
			leftlist.add(left1);
		}
		// Mode "2" gets the pig-stage group with the three entries from setTypeListSpro. Modes "0"
		// and "2" exclude each other, so at most one of ZT or XXJD appears.
		if ("2".equals(s)) {
			BuildListsInfo left1 = new BuildListsInfo();
			left1.setBuildid("XXJD");
			left1.setBuilddes("猪只阶段");

			List<BuildListsInfo> right1 = new ArrayList<BuildListsInfo>();
			setTypeListSpro(right1);
			if (right1 != null && right1.size() > 0) {
				for (int i = 0; i < right1.size(); i++) {
					BuildListsInfo binfo = right1.get(i);
					binfo.setBuildidMana("XXJD");
				}
			}

			left1.setRightList(right1);
			leftlist.add(left1);
		}

		// The breed group is always added. It uses the caller's breedList, tagged with "PZ" in
		// place, even when that list is null or empty.
		BuildListsInfo left1 = new BuildListsInfo();
		left1.setBuildid("PZ");
		left1.setBuilddes("品种");
		List<BuildListsInfo> right1 = breedList;
		if (right1 != null && right1.size() > 0) {
			for (int i = 0; i < right1.size(); i++) {
				BuildListsInfo binfo = right1.get(i);
				binfo.setBuildidMana("PZ");
			}
		}

		left1.setRightList(right1);
		leftlist.add(left1);

		// The association group is added for modes "0", "2" and "4". Worked case: tag "GZ" maps to
		// "1", so with farm type "0" the result holds only PZ. Tag "SPZ" with farm type "1" gives
		// LW, XXJD, PZ, SFXH.
		if ("2".equals(s) || "0".equals(s) || "4".equals(s)) {
			BuildListsInfo left2 = new BuildListsInfo();
			left2.setBuildid("SFXH");
			left2.setBuilddes("是否协会");
			List<BuildListsInfo> right2 = new ArrayList<BuildListsInfo>();
			BuildListsInfo pigPhasInfo = new BuildListsInfo();
			pigPhasInfo.setBuildidMana("SFXH");
			pigPhasInfo.setBuildid("0");
			pigPhasInfo.setBuilddes("非协会");
			right2.add(pigPhasInfo);
			BuildListsInfo pigPhasInfo1 = new BuildListsInfo();
			pigPhasInfo1.setBuildidMana("SFXH");
			pigPhasInfo1.setBuildid("1");
			pigPhasInfo1.setBuilddes("协会");
			right2.add(pigPhasInfo1);
			left2.setRightList(right2);
			leftlist.add(left2);
		}

		return leftlist;
	}

	/*****************************************************
	 * 通用数据初始化
	 * 
	 * @param mainApp
	 * @param columnList
	 *            栏位
	 * @param breedList
	 *            品种
	 * @return List<BuildListsInfo>
	 ******************************************************/
	public static List<BuildListsInfo> setSxSearchList(MainApp mainApp,
			List<BuildListsInfo> columnList, List<BuildListsInfo> breedList) {
		// 初始化筛选数据
		List<BuildListsInfo> leftlist = new ArrayList<BuildListsInfo>();

		BuildListsInfo left = new BuildListsInfo();
		left.setBuildid("LW");
		left.setBuilddes("栏位");
		left.setCheckIng(true);

		List<BuildListsInfo> right = columnList;
		if (right != null && right.size() > 0) {
			for (int i = 0; i < right.size(); i++) {
				BuildListsInfo binfo = right.get(i);
				binfo.setBuildidMana("LW");
			}
		}

		// Same LW rule as setSxColumnList: the caller's columnList is tagged in place, and the
		// group is added only for farm type "1".
		if ("1".equals(mainApp.getFarmtype())) {
			left.setRightList(right);
			leftlist.add(left);
		}

		BuildListsInfo left1 = new BuildListsInfo();
		left1.setBuildid("ZT");
		left1.setBuilddes("状态");

		// Unlike setSxColumnList, the status group is always present here. It uses the five-entry
		// search set from AddPigPhaseData instead of AddTypeList.
		List<BuildListsInfo> right1 = new ArrayList<BuildListsInfo>();
		AddPigPhaseData(right1);
		if (right1 != null && right1.size() > 0) {
			for (int i = 0; i < right1.size(); i++) {
				BuildListsInfo binfo = right1.get(i);
				binfo.setBuildidMana("ZT");
			}
		}

		left1.setRightList(right1);
		leftlist.add(left1);

		BuildListsInfo left2 = new BuildListsInfo();
		left2.setBuildid("PZ");
		left2.setBuilddes("品种");
		// breedList is tagged in place and attached even if null. The result therefore holds two
		// or three groups: LW (farm type "1" only), then ZT and PZ.
		List<BuildListsInfo> right2 = breedList;
		if (right2 != null && right2.size() > 0) {
			for (int i = 0; i < right2.size(); i++) {
				BuildListsInfo binfo = right2.get(i);
				binfo.setBuildidMana("PZ");
			}
		}

		left2.setRightList(right2);
		leftlist.add(left2);

		return leftlist;
	}

	/*****************************************************
	 * 状态数据（搜索用）
	 * @param tag
	 *            要填充的列表
	 ******************************************************/
	public static void AddPigPhaseData(List<BuildListsInfo> tag) {
		// 断奶母猪
		BuildListsInfo pigPhasInfo = new BuildListsInfo();
		// Appends five status entries in a fixed order without setting buildidMana. ZDN, ZKH and
		// ZLCKH share ids with AddTypeList, while ZINT and ZYCFQ appear only in this set.
		pigPhasInfo.setBuildid("ZDN");
		pigPhasInfo.setBuilddes("断奶");
		tag.add(pigPhasInfo);
		// 未发情
		BuildListsInfo pigPhasInfo1 = new BuildListsInfo();
		pigPhasInfo1.setBuildid("ZINT");
		pigPhasInfo1.setBuilddes("未发情");
		tag.add(pigPhasInfo1);
		// 空怀
		BuildListsInfo pigPhasInfo2 = new BuildListsInfo();
		pigPhasInfo2.setBuildid("ZKH");
		pigPhasInfo2.setBuilddes("空怀");
		tag.add(pigPhasInfo2);
		// 流产母猪
		BuildListsInfo pigPhasInfo3 = new BuildListsInfo();
		pigPhasInfo3.setBuildid("ZLCKH");
		pigPhasInfo3.setBuilddes("流产");
		tag.add(pigPhasInfo3);
		// 首次发情
		BuildListsInfo pigPhasInfo4 = new BuildListsInfo();
		pigPhasInfo4.setBuildid("ZYCFQ");
		pigPhasInfo4.setBuilddes("首次发情");
		tag.add(pigPhasInfo4);
	}

	/*****************************************************
	 * 初始化耳标分类
	 * @param right
	 ******************************************************/
	public static void setAddEarTyepList(List<BuildListsInfo> right) {
		// 自有公猪
		BuildListsInfo pigPhasInfo = new BuildListsInfo();
		// Appends three entries to right and leaves buildidMana unset for the caller to fill.
		pigPhasInfo.setBuildid("ZY");
		pigPhasInfo.setBuilddes("自有公猪");
		right.add(pigPhasInfo);
		// 外厂公猪
		BuildListsInfo pigPhasInfo1 = new BuildListsInfo();
		pigPhasInfo1.setBuildid("WC");
		pigPhasInfo1.setBuilddes("外厂公猪");
		right.add(pigPhasInfo1);
		// 外购精液
		BuildListsInfo pigPhasInfo2 = new BuildListsInfo();
		pigPhasInfo2.setBuildid("JY");
		pigPhasInfo2.setBuilddes("外购精液");
		right.add(pigPhasInfo2);
	}

	/*****************************************************
	 * 状态数据
	 * @param right
	 *            要填充的列表
	 ******************************************************/
	public static void AddTypeList(List<BuildListsInfo> right) {
		// 断奶母猪
		BuildListsInfo pigPhasInfo = new BuildListsInfo();
		// Appends seven status entries without a group key. setSxSowList tags them "SCZT" and
		// setSxColumnList tags them "ZT".
		pigPhasInfo.setBuildid("ZDN");
		pigPhasInfo.setBuilddes("断奶");
		right.add(pigPhasInfo);
		// 返情
		BuildListsInfo pigPhasInfo1 = new BuildListsInfo();
		pigPhasInfo1.setBuildid("ZFQKH");
		pigPhasInfo1.setBuilddes("返情");
		right.add(pigPhasInfo1);
		// 空怀
		BuildListsInfo pigPhasInfo2 = new BuildListsInfo();
		pigPhasInfo2.setBuildid("ZKH");
		pigPhasInfo2.setBuilddes("空怀");
		right.add(pigPhasInfo2);
		// 流产
		BuildListsInfo pigPhasInfo3 = new BuildListsInfo();
		pigPhasInfo3.setBuildid("ZLCKH");
		pigPhasInfo3.setBuilddes("流产");
		right.add(pigPhasInfo3);
		// 哺乳
		BuildListsInfo pigPhasInfo4 = new BuildListsInfo();
		pigPhasInfo4.setBuildid("ZPR");
		pigPhasInfo4.setBuilddes("哺乳");
		right.add(pigPhasInfo4);
		// 妊娠
		BuildListsInfo pigPhasInfo5 = new BuildListsInfo();
		pigPhasInfo5.setBuildid("ZRS");
		pigPhasInfo5.setBuilddes("妊娠");
		right.add(pigPhasInfo5);
		// 已配（未孕检）
		BuildListsInfo pigPhasInfo6 = new BuildListsInfo();
		pigPhasInfo6.setBuildid("ZYPWYJ");
		pigPhasInfo6.setBuilddes("已配（未孕检）");
		right.add(pigPhasInfo6);

	}

	/*****************************************************
	 * 苗猪类型数据
	 * @param right
	 *            要填充的列表
	 ******************************************************/
	public static void setTypeListSpro(List<BuildListsInfo> right) {
		// 仔猪
		BuildListsInfo pigPhasInfo4 = new BuildListsInfo();
		// Appends three stage entries, which setSxColumnList tags with "XXJD".
		pigPhasInfo4.setBuildid("ZCFZZ");
		pigPhasInfo4.setBuilddes("仔猪");
		right.add(pigPhasInfo4);
		// 保育猪
		BuildListsInfo pigPhasInfo5 = new BuildListsInfo();
		pigPhasInfo5.setBuildid("ZBYZ");
		pigPhasInfo5.setBuilddes("保育猪");
		right.add(pigPhasInfo5);
		// 育肥猪
		BuildListsInfo pigPhasInfo6 = new BuildListsInfo();
		pigPhasInfo6.setBuildid("ZYFZ");
		pigPhasInfo6.setBuilddes("育肥猪");
		right.add(pigPhasInfo6);

	}

	/*****************************************************
	 * 获取猪场类型
	 * @param zlplantypeId
	 * @return String
	 ******************************************************/
	public static String setCommon(String zlplantypeId) {

		String str = "";

		// Null becomes an empty string. Any value outside the five known codes, including one that
		// is already a digit, is returned unchanged, so setCommon("2") also returns "2". The
		// checks run in sequence on the reassigned value, but no digit matches a later code, so
		// each input is mapped at most once.
		if (zlplantypeId == null) {
			zlplantypeId = "";
		} else {
			if ("MZ".equals(zlplantypeId)) {
				zlplantypeId = "0";
			}
			if ("GZ".equals(zlplantypeId)) {
				zlplantypeId = "1";
			}
			if ("SPZ".equals(zlplantypeId)) {
				zlplantypeId = "2";
			}
			if ("HBZ".equals(zlplantypeId)) {
				zlplantypeId = "3";
			}
			if ("HBEB".equals(zlplantypeId)) {
				zlplantypeId = "4";
			}
		}
		str = zlplantypeId;
		return str;
	}

	/*****************************************************
	 * 盘点数据
	 * @return List<BuildListsInfo>
	 ******************************************************/
	public static List<BuildListsInfo> setSxInitStockList() {
		// 初始化筛选数据
		List<BuildListsInfo> leftlist = new ArrayList<BuildListsInfo>();
		
		// Returns a single association group. Unlike the other builders, it marks no group as
		// checked.
		BuildListsInfo left3 = new BuildListsInfo();
		left3.setBuildid("SFXH");
		left3.setBuilddes("是否协会");
		List<BuildListsInfo> right3 = new ArrayList<BuildListsInfo>();
		BuildListsInfo pigPhasInfo1 = new BuildListsInfo();
		pigPhasInfo1.setBuildidMana("SFXH");
		pigPhasInfo1.setBuildid("0");
		pigPhasInfo1.setBuilddes("非协会");
		right3.add(pigPhasInfo1);
		BuildListsInfo pigPhasInfo11 = new BuildListsInfo();
		pigPhasInfo11.setBuildidMana("SFXH");
		pigPhasInfo11.setBuildid("1");
		pigPhasInfo11.setBuilddes("协会");
		right3.add(pigPhasInfo11);
		left3.setRightList(right3);
		leftlist.add(left3);

		return leftlist;
	}

}
