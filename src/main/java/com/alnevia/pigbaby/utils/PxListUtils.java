/*
 * Builds lists of sort options for list screens. Each option is a BuildListsInfo whose buildid is
 * the sort code and whose builddes is a label ending in ↑ or ↓; options are added as up/down
 * pairs. The 栏位 pair comes first only when mainApp.getFarmtype() equals "1". Each returned list is
 * new and has its first option checked, so the default sort is whichever pair comes first. The
 * same buildid can carry a different label in different methods, so a code only has meaning
 * together with the method that built it.
 */
package com.alnevia.pigbaby.utils;

import com.alnevia.pigbaby.application.MainApp;
import com.alnevia.pigbaby.net.model.BuildListsInfo;

import java.util.ArrayList;
import java.util.List;

public class PxListUtils {

	/**
	 * pigtype "0" or "1" gets the 耳标 pair (3/4), and "0" also gets 状态及日期 on ids 7/8. Any other
	 * pigtype, null included, gets 日龄 on 5/6. Example: farmtype "1" with pigtype "0" gives ids
	 * 1,2,3,4,7,8 with 1 checked; farmtype "2" with pigtype "5" gives 5,6 with 5 checked.
	 */
	public static List<BuildListsInfo> setPxColumnList(
			MainApp mainApp, String pigtype) {
		List<BuildListsInfo> pxList = new ArrayList<BuildListsInfo>();
		if ("0".equals(pigtype) || "1".equals(pigtype)) {
			if ("1".equals(mainApp.getFarmtype())) {
				BuildListsInfo buildListsInfo2 = new BuildListsInfo();
				buildListsInfo2.setBuildid("1");
				buildListsInfo2.setBuilddes("栏位↑");
				pxList.add(buildListsInfo2);
				BuildListsInfo buildListsInfo1 = new BuildListsInfo();
				buildListsInfo1.setBuildid("2");
				buildListsInfo1.setBuilddes("栏位↓");
				pxList.add(buildListsInfo1);
			}
			BuildListsInfo buildListsInfo41 = new BuildListsInfo();
			buildListsInfo41.setBuildid("3");
			buildListsInfo41.setBuilddes("耳标↑");
			pxList.add(buildListsInfo41);
			BuildListsInfo buildListsInfo51 = new BuildListsInfo();
			buildListsInfo51.setBuildid("4");
			buildListsInfo51.setBuilddes("耳标↓");
			pxList.add(buildListsInfo51);
			if ("0".equals(pigtype)) {
				BuildListsInfo buildListsInfo6 = new BuildListsInfo();
				buildListsInfo6.setBuildid("7");
				buildListsInfo6.setBuilddes("状态及日期↑");
				pxList.add(buildListsInfo6);
				BuildListsInfo buildListsInfo61 = new BuildListsInfo();
				buildListsInfo61.setBuildid("8");
				buildListsInfo61.setBuilddes("状态及日期↓");
				pxList.add(buildListsInfo61);
			}
		} else {
			if ("1".equals(mainApp.getFarmtype())) {
				BuildListsInfo radioButtoni = new BuildListsInfo();
				radioButtoni.setBuildid("1");
				radioButtoni.setBuilddes("栏位↑");
				pxList.add(radioButtoni);
				BuildListsInfo radioButton = new BuildListsInfo();
				radioButton.setBuildid("2");
				radioButton.setBuilddes("栏位↓");
				pxList.add(radioButton);
			}
			BuildListsInfo radioButton1 = new BuildListsInfo();
			radioButton1.setBuildid("5");
			radioButton1.setBuilddes("日龄↑");
			pxList.add(radioButton1);
			BuildListsInfo radioButton2 = new BuildListsInfo();
			radioButton2.setBuildid("6");
			radioButton2.setBuilddes("日龄↓");
			pxList.add(radioButton2);
		}
		// Both branches always add at least one pair, so index 0 exists.
		pxList.get(0).setCheck(true);
		return pxList;
	}

	/**
	 * Maps a phase id to a pigtype string for the two-argument overload. "ZHBMZ" and "ZJCMZ"
	 * become "母猪", which yields the 耳标 options. Every other value, null included, becomes "商品",
	 * which yields 日龄.
	 */
	public static List<BuildListsInfo> setPxNoClomnList(
			MainApp mainApp, String pigtype, String pigphaseid) {
		if ("ZHBMZ".equals(pigphaseid) || "ZJCMZ".equals(pigphaseid)) {
			return setPxNoClomnList(mainApp, "母猪");
		} else {
			return setPxNoClomnList(mainApp, "商品");
		}
	}

	/**
	 * pigtype is matched with contains, so any text holding "公猪" or "母猪" gets 耳标 on 3/4, and
	 * everything else gets 日龄 on 5/6. pigtype must be non-null, or contains throws a
	 * NullPointerException. The result is always two or four options.
	 */
	public static List<BuildListsInfo> setPxNoClomnList(MainApp mainApp, String pigtype) {
		List<BuildListsInfo> pxList = new ArrayList<BuildListsInfo>();
		if ("1".equals(mainApp.getFarmtype())) {
			BuildListsInfo buildListsInfo1 = new BuildListsInfo();
			buildListsInfo1.setBuildid("1");
			buildListsInfo1.setBuilddes("栏位↑");
			pxList.add(buildListsInfo1);
			BuildListsInfo buildListsInfo2 = new BuildListsInfo();
			buildListsInfo2.setBuildid("2");
			buildListsInfo2.setBuilddes("栏位↓");
			pxList.add(buildListsInfo2);
		}
		if (pigtype.contains("公猪") || pigtype.contains("母猪")) {
			BuildListsInfo px3 = new BuildListsInfo();
			px3.setBuildid("3");
			px3.setBuilddes("耳标↑");
			pxList.add(px3);
			BuildListsInfo px4 = new BuildListsInfo();
			px4.setBuildid("4");
			px4.setBuilddes("耳标↓");
			pxList.add(px4);
		} else {
			BuildListsInfo px5 = new BuildListsInfo();
			px5.setBuildid("5");
			px5.setBuilddes("日龄↑");
			pxList.add(px5);
			BuildListsInfo px6 = new BuildListsInfo();
			px6.setBuildid("6");
			px6.setBuilddes("日龄↓");
			pxList.add(px6);
		}
		// The if/else always adds one pair, so the list is never empty here.
		pxList.get(0).setCheck(true);
		return pxList;
	}
	
	/**
	 * Sort options for the search screen: optional 栏位 on 1/2, then 耳标 on 3/4 and 状态天数 on 5/6. With
	 * a farmtype other than "1", this gives four options with id 3 checked.
	 */
	public static List<BuildListsInfo> setPxSearch(MainApp mainApp) {
		List<BuildListsInfo> pxList = new ArrayList<BuildListsInfo>();
		if ("1".equals(mainApp.getFarmtype())) {
			BuildListsInfo px1 = new BuildListsInfo();
			px1.setBuildid("1");
			px1.setBuilddes("栏位↑");
			pxList.add(px1);
			BuildListsInfo buildListsInfo2 = new BuildListsInfo();
			buildListsInfo2.setBuildid("2");
			buildListsInfo2.setBuilddes("栏位↓");
			pxList.add(buildListsInfo2);
		}
		BuildListsInfo px3 = new BuildListsInfo();
		px3.setBuildid("3");
		px3.setBuilddes("耳标↑");
		pxList.add(px3);
		BuildListsInfo px4 = new BuildListsInfo();
		px4.setBuildid("4");
		px4.setBuilddes("耳标↓");
		pxList.add(px4);
		BuildListsInfo px5 = new BuildListsInfo();
		px5.setBuildid("5");
		px5.setBuilddes("状态天数↑");
		pxList.add(px5);
		BuildListsInfo px6 = new BuildListsInfo();
		px6.setBuildid("6");
		px6.setBuilddes("状态天数↓");
		pxList.add(px6);
		pxList.get(0).setCheck(true);
		return pxList;
	}

	/**
	 * Same as the search list but without the 状态天数 pair, so it yields two or four options.
	 */
	public static List<BuildListsInfo> setPxMatting(MainApp mainApp) {
		List<BuildListsInfo> pxList = new ArrayList<BuildListsInfo>();
		if ("1".equals(mainApp.getFarmtype())) {
			BuildListsInfo px1 = new BuildListsInfo();
			px1.setBuildid("1");
			px1.setBuilddes("栏位↑");
			pxList.add(px1);
			BuildListsInfo buildListsInfo2 = new BuildListsInfo();
			buildListsInfo2.setBuildid("2");
			buildListsInfo2.setBuilddes("栏位↓");
			pxList.add(buildListsInfo2);
		}
		BuildListsInfo px3 = new BuildListsInfo();
		px3.setBuildid("3");
		px3.setBuilddes("耳标↑");
		pxList.add(px3);
		BuildListsInfo px4 = new BuildListsInfo();
		px4.setBuildid("4");
		px4.setBuilddes("耳标↓");
		pxList.add(px4);
		pxList.get(0).setCheck(true);
		return pxList;
	}

	/**
	 * Here ids 5/6 mean 预产期, whereas the search list uses them for 状态天数.
	 */
	public static List<BuildListsInfo> setPxBornList(MainApp mainApp) {
		List<BuildListsInfo> pxList = new ArrayList<BuildListsInfo>();
		if ("1".equals(mainApp.getFarmtype())) {
			BuildListsInfo px1 = new BuildListsInfo();
			px1.setBuildid("1");
			px1.setBuilddes("栏位↑");
			pxList.add(px1);
			BuildListsInfo buildListsInfo2 = new BuildListsInfo();
			buildListsInfo2.setBuildid("2");
			buildListsInfo2.setBuilddes("栏位↓");
			pxList.add(buildListsInfo2);
		}
		BuildListsInfo px3 = new BuildListsInfo();
		px3.setBuildid("3");
		px3.setBuilddes("耳标↑");
		pxList.add(px3);
		BuildListsInfo px4 = new BuildListsInfo();
		px4.setBuildid("4");
		px4.setBuilddes("耳标↓");
		pxList.add(px4);
		BuildListsInfo px5 = new BuildListsInfo();
		px5.setBuildid("5");
		px5.setBuilddes("预产期↑");
		pxList.add(px5);
		BuildListsInfo px6 = new BuildListsInfo();
		px6.setBuildid("6");
		px6.setBuilddes("预产期↓");
		pxList.add(px6);
		pxList.get(0).setCheck(true);
		return pxList;
	}

	/**
	 * Ids 3/4 are labelled 分娩天数 in this list, not 耳标 as in the other builders.
	 */
	public static List<BuildListsInfo> setPxWeaningList(MainApp mainApp) {
		List<BuildListsInfo> pxList = new ArrayList<BuildListsInfo>();
		if ("1".equals(mainApp.getFarmtype())) {
			BuildListsInfo px1 = new BuildListsInfo();
			px1.setBuildid("1");
			px1.setBuilddes("栏位↑");
			pxList.add(px1);
			BuildListsInfo buildListsInfo2 = new BuildListsInfo();
			buildListsInfo2.setBuildid("2");
			buildListsInfo2.setBuilddes("栏位↓");
			pxList.add(buildListsInfo2);
		}
		BuildListsInfo px3 = new BuildListsInfo();
		px3.setBuildid("3");
		px3.setBuilddes("分娩天数↑");
		pxList.add(px3);
		BuildListsInfo px4 = new BuildListsInfo();
		px4.setBuildid("4");
		px4.setBuilddes("分娩天数↓");
		pxList.add(px4);
		pxList.get(0).setCheck(true);
		return pxList;
	}
	
	/**
	 * Always returns exactly two options, and ids 1/2 here mean 日龄, not 栏位, whatever the farm
	 * type.
	 */
	public static List<BuildListsInfo> setPxInitStock(MainApp mainApp) {
		List<BuildListsInfo> pxList = new ArrayList<BuildListsInfo>();
		BuildListsInfo px1 = new BuildListsInfo();
		px1.setBuildid("1");
		px1.setBuilddes("日龄↑");
		pxList.add(px1);
		BuildListsInfo px2 = new BuildListsInfo();
		px2.setBuildid("2");
		px2.setBuilddes("日龄↓");
		pxList.add(px2);
		pxList.get(0).setCheck(true);
		return pxList;
	}

	/**
	 * The checked flag is set on the first option as it is built, not through get(0) afterwards.
	 * That first option is 栏位↑ when farmtype is "1" and 耳标↑ otherwise. 状态及日期 uses ids 5/6 here,
	 * unlike the 7/8 used by setPxColumnList.
	 */
	public static List<BuildListsInfo> setPxFileCard(MainApp mainApp) {
		List<BuildListsInfo> pxList = new ArrayList<BuildListsInfo>();
		if ("1".equals(mainApp.getFarmtype())) {
			BuildListsInfo buildListsInfo1 = new BuildListsInfo();
			buildListsInfo1.setBuildid("1");
			buildListsInfo1.setBuilddes("栏位↑");
			buildListsInfo1.setCheck(true);
			pxList.add(buildListsInfo1);
			BuildListsInfo buildListsInfo2 = new BuildListsInfo();
			buildListsInfo2.setBuildid("2");
			buildListsInfo2.setBuilddes("栏位↓");
			pxList.add(buildListsInfo2);
			BuildListsInfo buildListsInfo3 = new BuildListsInfo();
			buildListsInfo3.setBuildid("3");
			buildListsInfo3.setBuilddes("耳标↑");
			pxList.add(buildListsInfo3);
			BuildListsInfo buildListsInfo4 = new BuildListsInfo();
			buildListsInfo4.setBuildid("4");
			buildListsInfo4.setBuilddes("耳标↓");
			pxList.add(buildListsInfo4);
		}else{
			BuildListsInfo buildListsInfo3 = new BuildListsInfo();
			buildListsInfo3.setBuildid("3");
			buildListsInfo3.setBuilddes("耳标↑");
			buildListsInfo3.setCheck(true);
			pxList.add(buildListsInfo3);
			BuildListsInfo buildListsInfo4 = new BuildListsInfo();
			buildListsInfo4.setBuildid("4");
			buildListsInfo4.setBuilddes("耳标↓");
			pxList.add(buildListsInfo4);
		}
		BuildListsInfo buildListsInfo7 = new BuildListsInfo();
		buildListsInfo7.setBuildid("5");
		buildListsInfo7.setBuilddes("状态及日期↑");
		pxList.add(buildListsInfo7);
		BuildListsInfo buildListsInfo8 = new BuildListsInfo();
		buildListsInfo8.setBuildid("6");
		buildListsInfo8.setBuilddes("状态及日期↓");
		pxList.add(buildListsInfo8);
		return pxList;
	}
}
