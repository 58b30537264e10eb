/*
 * Declares the app's server request contract, with one method per remote operation, each handing
 * back a typed result object when it returns. Methods named for adding, updating, deleting or
 * saving mostly return BaseResult, while list and detail methods return a dedicated result class.
 * Arguments come in four shapes: plain Strings, org.json JSONArray batches, lists of the
 * PigSaveBatchInfo and PigSaveHaveEarInfo models, or a payload already serialized into one String.
 * Several methods, such as postUserList and postFarmInfo, take no arguments, so the caller never
 * passes the user or farm they act on.
 */
package com.alnevia.pigbaby.net;

import com.alnevia.pigbaby.model.PigSaveBatchInfo;
import com.alnevia.pigbaby.model.PigSaveHaveEarInfo;
import com.alnevia.pigbaby.net.result.AddSaleCommonResult;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.BatchDetailsResult;
import com.alnevia.pigbaby.net.result.BatchResult;
import com.alnevia.pigbaby.net.result.BoarEliminateResult;
import com.alnevia.pigbaby.net.result.BornDetailsResult;
import com.alnevia.pigbaby.net.result.BornListResult;
import com.alnevia.pigbaby.net.result.BreedingPlanlistResult;
import com.alnevia.pigbaby.net.result.BuildAddResResult;
import com.alnevia.pigbaby.net.result.BuildListResult;
import com.alnevia.pigbaby.net.result.ChangeColumnBatchSaveDataResult;
import com.alnevia.pigbaby.net.result.ChangeColumnHavePlanListResult;
import com.alnevia.pigbaby.net.result.ChangeColumnPigResult;
import com.alnevia.pigbaby.net.result.ChangeFarmResult;
import com.alnevia.pigbaby.net.result.ColumnDetailPigSearchListResult;
import com.alnevia.pigbaby.net.result.ColumnListResult;
import com.alnevia.pigbaby.net.result.CombineBatchResult;
import com.alnevia.pigbaby.net.result.CommmonFarmSetResult;
import com.alnevia.pigbaby.net.result.CommonFarmInfoResult;
import com.alnevia.pigbaby.net.result.CustomervendorListResult;
import com.alnevia.pigbaby.net.result.DailyAndWeeklyListResult;
import com.alnevia.pigbaby.net.result.DieOutReasonResult;
import com.alnevia.pigbaby.net.result.EarPigMatsResult;
import com.alnevia.pigbaby.net.result.EarPigPhaseResult;
import com.alnevia.pigbaby.net.result.EarPigStatusResult;
import com.alnevia.pigbaby.net.result.EarTagTypesResult;
import com.alnevia.pigbaby.net.result.EmergencyListResult;
import com.alnevia.pigbaby.net.result.EpidemicNoticeResult;
import com.alnevia.pigbaby.net.result.EpidemicSetDetailResult;
import com.alnevia.pigbaby.net.result.EpidemicSetListResult;
import com.alnevia.pigbaby.net.result.EpidemicSetParmsResult;
import com.alnevia.pigbaby.net.result.EpidemicSetResult;
import com.alnevia.pigbaby.net.result.FarmAttribBuildResult;
import com.alnevia.pigbaby.net.result.FarmListResult;
import com.alnevia.pigbaby.net.result.FarmSetDieErrorListResult;
import com.alnevia.pigbaby.net.result.FileCardBoarResult;
import com.alnevia.pigbaby.net.result.FileCardDetailResult;
import com.alnevia.pigbaby.net.result.FileCardSowResult;
import com.alnevia.pigbaby.net.result.FyAdvanceDetailResult;
import com.alnevia.pigbaby.net.result.HomePageInfoResult;
import com.alnevia.pigbaby.net.result.LookedRutListResult;
import com.alnevia.pigbaby.net.result.LookedRutNumListResult;
import com.alnevia.pigbaby.net.result.MainMarterialAndBannerResult;
import com.alnevia.pigbaby.net.result.MainProduceAndErrorResult;
import com.alnevia.pigbaby.net.result.ManEarListResult;
import com.alnevia.pigbaby.net.result.MatgroupListResult;
import com.alnevia.pigbaby.net.result.MattingNoPlanListResult;
import com.alnevia.pigbaby.net.result.OperationListResult;
import com.alnevia.pigbaby.net.result.PigBrddesResult;
import com.alnevia.pigbaby.net.result.PigCardRemarkResult;
import com.alnevia.pigbaby.net.result.PigMaterialResult;
import com.alnevia.pigbaby.net.result.PigPhaseListResult;
import com.alnevia.pigbaby.net.result.PigPhaseResult;
import com.alnevia.pigbaby.net.result.PlaguePreventionDetailResult;
import com.alnevia.pigbaby.net.result.PlaguePreventionListResult;
import com.alnevia.pigbaby.net.result.PlaguePreventionpHBListResult;
import com.alnevia.pigbaby.net.result.PregnancyDetailObjectResult;
import com.alnevia.pigbaby.net.result.PregnancyDetailsResult;
import com.alnevia.pigbaby.net.result.PregnancyListResult;
import com.alnevia.pigbaby.net.result.ProBackColumnDetailResult;
import com.alnevia.pigbaby.net.result.RoleDetailResult;
import com.alnevia.pigbaby.net.result.RoleListResult;
import com.alnevia.pigbaby.net.result.SaleHeadLIstResult;
import com.alnevia.pigbaby.net.result.SalesIndexResult;
import com.alnevia.pigbaby.net.result.SalesPigAnalyticalResult;
import com.alnevia.pigbaby.net.result.SalesProTempCheckResult;
import com.alnevia.pigbaby.net.result.SalesProTempResult;
import com.alnevia.pigbaby.net.result.SearRutHansEarResult;
import com.alnevia.pigbaby.net.result.SearchChonEarListResult;
import com.alnevia.pigbaby.net.result.SearchRutListResult;
import com.alnevia.pigbaby.net.result.SourceListResult;
import com.alnevia.pigbaby.net.result.SowAndBoarColumnDetailResult;
import com.alnevia.pigbaby.net.result.SowCardInfoResult;
import com.alnevia.pigbaby.net.result.StockInfoResult;
import com.alnevia.pigbaby.net.result.StringBaseResult;
import com.alnevia.pigbaby.net.result.TreeListResult;
import com.alnevia.pigbaby.net.result.UnitListResult;
import com.alnevia.pigbaby.net.result.UploadPhotoResult;
import com.alnevia.pigbaby.net.result.UserDetailResult;
import com.alnevia.pigbaby.net.result.UserListResult;
import com.alnevia.pigbaby.net.result.UserResult;
import com.alnevia.pigbaby.net.result.UserTreeResult;
import com.alnevia.pigbaby.net.result.VersionUpdateResult;
import com.alnevia.pigbaby.net.result.WeanningListResult;
import com.alnevia.pigbaby.net.result.WeekPlanResult;

import java.util.List;

import org.json.JSONArray;

/**
 * Methods return their result instead of taking a callback, so the calling thread is held until
 * the implementation finishes each request.
 */
public interface INetHandler {

	/** 手机号码公共验证 **/
	public BaseResult postRegisterFarmUser(String uPhone);

	/** 手机号码公共验证码发送 **/
	public BaseResult postSendVerficationCode(String uPhone);

	/**
	 * Takes the code as a String, so leading zeros are kept exactly as entered.
	 */
	public BaseResult postVerificationCode(String uPhone, String verificationCode);

	/**
	 * Its name differs from postVerificationCode above by one letter, and it takes an int type in
	 * place of the code, so the two are separate methods, not overloads.
	 */
	public BaseResult postVerficationCode(String uPhone, int type);

	/** 猪场用户注册 **/
	public BaseResult postAddUser(String sub, String pwd, JSONArray roleJsonArr, JSONArray gardenJsonArr, boolean isNeedAllRole);

	/** 猪场用户信息更新 **/
	public BaseResult postUpdateUser(String userId, String uToken, String userName, JSONArray roleJsonArr, JSONArray gardenJsonArr, boolean isNeedAllRole);

	/** 猪场用户删除 **/
	public BaseResult postDelUser(String userId);

	/** 企业id,用户id获取用户信息 **/
	public UserDetailResult postUserInfo(String userId);

	/** 猪场用户列表获取 **/
	public UserListResult postUserList();

	/** 用户角色增加 **/
	public BaseResult postInsertRole(String roleName, JSONArray roleJsonArr);

	/** 用户角色更新 **/
	public BaseResult postUpdateRole(String roleId, String roleName, JSONArray roleJsonArr);

	/** 角色详情获取 **/
	public RoleDetailResult postRoleDetail(String roleId);

	/** 用户机构树状结构 **/
	public UserTreeResult postUserTreeResult();

	/** 用户所在猪场列表结果 **/
	public FarmListResult postUserFarmList();

	/** 猪场用户修改密码 **/
	public BaseResult postUpdatePassWord(String newPassWord, String oldPassWord);

	/** 猪场删除角色 **/
	public BaseResult postDelRole(String roleId);

	/** 猪场角色列表获取 **/
	public RoleListResult postRoleList();

	/** 猪场添加栏舍 **/
	public BaseResult postInsertColumns(JSONArray columnsJsonArr, String gardenId);

	/** 修改猪场栏舍 **/
	public BaseResult postUpdateColumns(JSONArray breedColumnListJsonArr);

	/** 删除猪场栏舍 **/
	public BaseResult postDeleteColumn(String columnId);

	/** 猪场栏舍树状结构获取 **/
	public TreeListResult postPadTreeList();

	/** 猪场建筑非结构数据添加/修改 **/
	public BaseResult postUpdateBuild(JSONArray jsonArray);

	/** 栏舍获取 **/
	public ColumnListResult postColumnList(String stageId, String stageType);

	/** 栏舍获取(转换) **/
	public ColumnListResult postRutColumn(String stageId);

	/** 栏舍删除 **/
	public BaseResult postDeleteBuild(String columnId);

	/** 栏舍数据插入 **/
	public BuildAddResResult postInserBuild(String columnId, String columnName, String columnRemark);

	/** 栏舍数据列表获取 **/
	public BuildListResult postBuildList(String columnId);

	/** 栏舍属性列表获取 **/
	public FarmAttribBuildResult postBuildPropList();

	/** 转群猪栏数据 **/
	public ChangeColumnHavePlanListResult postChangeColumnPlanList();

	/**
	 * The int type comes first and every other filter is a String, paging included. pageSize comes
	 * before pageNo, the reverse of the pageIndex-then-pageSize order in postOperationItemReport
	 * and postBornList.
	 */
	public ChangeColumnPigResult postChangeColumnPigList(int type, String pageSize, String pageNo, String keywords, String columnId, String stageId, String planId, String startTime,
			String endTime, String batchNo, String earNo);

	/**
	 * Shares MatgroupListResult with postfyTypeInCustom, so both lists reach the caller in the
	 * same shape.
	 */
	public MatgroupListResult postfyTypeInUse();

	public MatgroupListResult postfyTypeInCustom();

	/**
	 * Takes just the group name and returns the generic BaseResult rather than a typed record.
	 */
	public BaseResult postinsertFyType(String groupName);

	/**
	 * Takes the farm id explicitly, as postBatchList does, while most calls here have no farm
	 * parameter.
	 */
	public PlaguePreventionpHBListResult posthbPigList(String farmId);

	/**
	 * Has the same signature as postFyPlanBatchSaveByEar, so only the method name chooses between
	 * the two variants.
	 */
	public BaseResult postfyPlanBatchSave(JSONArray array);

	public BaseResult postFyPlanBatchSaveByEar(JSONArray array);

	/**
	 * Takes the same arguments as postfyAdvanceDetail, but returns only BaseResult, while the
	 * detail call returns FyAdvanceDetailResult.
	 */
	public BaseResult postfyAdvance(JSONArray array, String keyword);

	public FyAdvanceDetailResult postfyAdvanceDetail(JSONArray array, String keyword);

	public PlaguePreventionListResult postfyPlanList(String keyword, String startDate, String endDate);

	/**
	 * Takes eleven parameters. status and pageIndex are ints in the middle, and pageSize is last,
	 * after materialId, mustPrevent and fyTypeName. Swapping two adjacent String arguments still
	 * compiles.
	 */
	public PlaguePreventionDetailResult postfyPlanDetail(String keyword, String columnName, String columnId, String startDate, String endDate, int status, int pageIndex, String materialId, String mustPrevent, String fyTypeName, int pageSize);

	public BaseResult postfyPlanRevoke(JSONArray array, String barnScheduleDetailId);

	/**
	 * Takes planId before the array, the reverse of the order in postfyPlanRevoke.
	 */
	public BaseResult postreserveFyPlan(String planId, JSONArray array);

	/**
	 * Pages with int pageIndex and pageSize, unlike the String paging of postBatchList.
	 */
	public OperationListResult postOperationItemReport(String startDate, int pageIndex, int pageSize);

	public MainProduceAndErrorResult postProduceAndError();

	public MainMarterialAndBannerResult postMarterialAndBanner();

	/**选择转舍批次列表**/
	public BatchResult postBatchList(String farmId, String pigPhaseId, String planId, String columnId, String pageSize, String pageNo, String startDate, String endDate, String pigMaterial);

	/**
	 * Takes one batch id and no farm or phase filter.
	 */
	public BatchDetailsResult postBatchDetails(String batchId);

	/**
	 * Returns EarPigPhaseResult with no filter, while postEarTagPhase returns the same type
	 * filtered by a pigMaterId.
	 */
	public EarPigPhaseResult postBatchPigPhase();

	/**
	 * The batch arrives as one String, so the caller serializes it first; nothing in this
	 * signature constrains its format.
	 */
	public BaseResult postInserBatch(String batchInfo);

	/**转舍已关联计划**/
	public ChangeColumnPigResult postChangeColumnPigHavePlanDetailList(String planId, String nextRuction, String operationDate);

	public BaseResult postChangeColumnPigPlanDelect(String planId);

	/**整合批次列表**/
	public CombineBatchResult postComineBatchList(String batchNo, String remark);

	/**保存批次转群**/
	public BaseResult postChangeColumnPigBatchSave(String planList, String finishTime, int type, String extendType, List<PigSaveBatchInfo> list, String nextAbortion, String nextRuction);

	/**保存通用转群猪只耳标数据**/
	public BaseResult postChangeColumnPigEarSave(List<PigSaveHaveEarInfo> list, String farmColumnIds, String planIds);

	/**获取猪批次生产天数**/
	public ChangeColumnBatchSaveDataResult postShowPigBornDays(String proId, List<PigSaveBatchInfo> list);

	/**用户登录**/
	public UserResult postLogin(String account, String pwd, String cliended, String clientType, String version, String uId);

	/**
	 * Takes only the account, with no password, unlike postLogin.
	 */
	public BaseResult postDemoUserVerificationcode(String account);

	/**
	 * Takes six Strings in a fixed order: ear number, material, phase, column, tag type, status.
	 * Swapping two still compiles, so match the order carefully.
	 */
	public BaseResult postCreatEar(String earNo, String pigMaterialId, String pigPhaseId, String farmColumnId, String earTypeId, String pigStatusId);

	public BaseResult postDelPigEarTag(String earId);

	public EarPigMatsResult postEarPigMats();

	public EarPigPhaseResult postEarTagPhase(String pigMaterId);

	public EarPigStatusResult postEarTagStatus();

	public EarTagTypesResult postEarTagType();

	/**
	 * Takes a type id plus one info String; the layout of info is not fixed by this signature.
	 */
	public BaseResult postUpdateEarTag(String typeId, String info);

	public HomePageInfoResult postHomePageInfo(String cyClientId, String clientTypeId);

	/**
	 * Takes String batch and stage filters with int paging.
	 */
	public MattingNoPlanListResult postBreedingSowList(String batchNumber, String stageId, int pageIndex, int pageSize);

	/**配种方案**/
	public BreedingPlanlistResult postBreedingPlanlist(String batchNumber, int status);

	/**
	 * Takes the mating list as one String, unlike postMatingBatchSave, which takes a JSONArray.
	 */
	public BaseResult postAddGravida(String mattingInfoList);

	/**
	 * Takes seven Strings in a row, dates included, so the caller formats matingDate itself.
	 */
	public BaseResult postUpdateGravida(String gravidaId, String earId, String boarEarId, String matingDate, String matingType, String operator, String remark);

	public CustomervendorListResult postCustomervendorListInfarm(String type, String keyword);

	public BaseResult postAddCustomerVendor(String name, String type, String remark);

	public BaseResult postInputSemen(String boarEarId, String collectDate, String semenVolume, String semenQuality, String remark);

	/**
	 * Selects by an int type, while postDieOutReason takes its type as a String.
	 */
	public BoarEliminateResult postBoarEliminate(int type);

	public DieOutReasonResult postDieOutReason(String batchNumber, String type);

	public BaseResult postDieOutInfoSave(String dieOutInfo);

	public EpidemicSetListResult postEpidemicSetList(String batchNumber, String keywords);

	/**
	 * Takes five scalar Strings, pigCount among them, then a JSONArray. pigCount is text, so the
	 * caller converts the count before passing it.
	 */
	public BaseResult postMatingBatchSave(String ructionPrincess, String correlationValue, String pigCount, String matingDate, String type, JSONArray payloads);

	public BaseResult postMatingBatchinvalid(JSONArray payloads);

	/**查询种猪档案分页列表信息**/
	public FileCardBoarResult postFileCardBoarResult(String keyword, String pigMaterialId, String pigPhaseId, String farmColumnId, String earType, String pageIndex, String pageSize);

	/**查询种猪档案详情接口**/
	public FileCardDetailResult postFileCardDetais(String earId, String pigMaterialId);

	/**查询母猪档案分页列表信息**/
	public FileCardSowResult postFileCardSowResult(String batchNumber, String stageId, String replacePhase, String sort, String coprophagyDateRemark, String pigEarUpId, String customerId, String isTestedOrme,
			String cyClustersId, String productDate, String pageSize);

	/**无效种猪耳标**/
	public BaseResult postFileCardInvalidBoarEar(String fId, String pigEarTagId);

	public BaseResult postGetConfirmRut(String pigEarTagId);

	public ManEarListResult postManearLists(String fId, String pigEarTag);

	/**
	 * payloads is a String here, not a JSONArray as in postMatingBatchSave.
	 */
	public BaseResult postPregnaacyBatchSave(String fId, String farmColumnId, String payloads);

	public BaseResult postPregnancySave(String fyTypeId, String pigEarTag, String barnSchedukeId);

	public BaseResult postCreatPregnacyPlan(String planInfo);

	public BaseResult postDeleteGravida(String deleteId, String pigEarTag);

	public PregnancyDetailsResult postPregnancyDetais(String earId, String planId);

	/**
	 * pageIndex is a String and there is no page size argument, so the caller cannot set the page
	 * length.
	 */
	public PregnancyListResult postPregnancyList(String keyword, String startDate, String endDate, String pageIndex);

	public BaseResult postAddOrReduce(String pigEarTag, String proId, String remark, String chName, String fyTypeId);

	public PregnancyDetailObjectResult postPregnancyDetaiObject(String correlationValue);

	public PigBrddesResult postPigBreeds();

	public BaseResult postAddPigBreeds(String breedName);

	public PigPhaseResult postPigPhase(String pigMaterId, String typeId, String cyDepartmentId);

	public PigPhaseListResult postpigPhases();

	public PigMaterialResult postPigmaterialList();

	/**批次备注**/
	public PigCardRemarkResult postPigCardRemarkList(String correlationValue, String pigMaterialId);

	/**保存批次备注**/
	public BaseResult postSavePigCardRemark(String correlationValue, String pigMaterialId, String earId, String remarkDate, String remarkType, String remark);

	public LookedRutNumListResult postLookedRutNumList();

	/**
	 * pageIndex is a String here, while postGetSearchrut below takes it as an int.
	 */
	public LookedRutListResult postLookedRutList(String payload, String cyDepartmentId, String sort, String pageIndex);

	/**
	 * Puts the int pageIndex between cyDepartmentId and the date range, with sort last.
	 */
	public SearchRutListResult postGetSearchrut(String payload, String earType, String planDetailRemarkId, String cyDepartmentId, int pageIndex, String startDate, String endDate, String sort);

	public SearchChonEarListResult postGetSearchChnoEar(String keyword, String pigMaterialId, String earType);

	public SearRutHansEarResult postSearRutHansEar(String earNo);

	/**
	 * Shares its eleven-parameter layout with postHbebStocks. postBoarStocks drops cyDepartmentId
	 * and earType, and postProBackStocks adds batchId at the end and returns
	 * ProBackColumnDetailResult.
	 */
	public SowAndBoarColumnDetailResult postSowStocks(String payload, String pigMaterialId, String columnType, String cyDepartmentId, String keyword, int pageIndex, int pageSize,
			String startDate, String endDate, String earType, String sort);

	public SowAndBoarColumnDetailResult postBoarStocks(String payload, String pigMaterialId, String columnType, String keyword, int pageIndex, int pageSize,
			String startDate, String endDate, String sort);

	public SowAndBoarColumnDetailResult postHbebStocks(String payload, String pigMaterialId, String columnType, String cyDepartmentId, String keyword, int pageIndex, int pageSize,
			String startDate, String endDate, String earType, String sort);

	public ProBackColumnDetailResult postProBackStocks(String payload, String pigMaterialId, String columnType, String cyDepartmentId, String keyword, int pageIndex, int pageSize,
			String startDate, String endDate, String earType, String sort, String batchId);

	/**
	 * Takes only a payload and an int page index, with no page size.
	 */
	public ColumnDetailPigSearchListResult postSearchStock(String payload, int pageIndex);

	public SowCardInfoResult postSowCardInfo(String earId, String pigMaterialId);

	/**
	 * Pages with Strings, pageIndex before pageSize.
	 */
	public BornListResult postBornList(String keyword, String farmColumnId, String startDate, String endDate, String pageIndex, String pageSize);

	public BornDetailsResult postBornDetails(String bornId);

	/**
	 * The whole record arrives serialized in one String.
	 */
	public BaseResult postBornSave(String bornInfo);

	/**
	 * The year is passed as a String, not an int.
	 */
	public SalesIndexResult postSalesIndex(String year);

	public SalesPigAnalyticalResult postSalesPigAnalytica(String pigMaterialId, String startDate, String endDate);

	/**销售头数情况列表**/
	public SaleHeadLIstResult postSaleHeadList();

	public SalesProTempResult postSalesProTempList(String belongCustomerName);

	/**
	 * Takes one payloads String; postSalesProTempUpdate and postSalesProTempDeleteAll take the
	 * same String form.
	 */
	public BaseResult postSalesProCreate(String payloads);

	public BaseResult postSalesProTempCreate(String releaseStatusId);

	public BaseResult postSalesProTempDelet(String tempId);

	public SalesProTempCheckResult postSalesProTempCheck(String externalOrder);

	public BaseResult postSalesProTempUpdate(String payloads);

	public BaseResult postSalesProTempDeleteAll(String payloads);

	public SourceListResult postSourceList();

	/**
	 * Takes ten Strings with pageSize last. No two differ in type, so argument order is the only
	 * thing that keeps them apart.
	 */
	public BaseResult postSaveAndImport(String ownerSearch, String releaseStatus, String billDay, String orderNumber, String remark, String examine, String interiorOtherCosts, String externalOrder, String startDateAttr, String pageSize);

	public ChangeFarmResult postChangeFarm(String extendTypeId);

	/**
	 * postFarmSetInfo has the same empty signature and the same CommmonFarmSetResult return type,
	 * so only the method choice separates them.
	 */
	public CommmonFarmSetResult postCommonFarmSet();

	public CommonFarmInfoResult postFarmInfo();

	public CommmonFarmSetResult postFarmSetInfo();

	/**
	 * Settings go up as one String, not as the CommmonFarmSetResult type that postFarmSetInfo
	 * returns.
	 */
	public BaseResult postUpdateFarmSet(String farmSetInfo);

	public FarmSetDieErrorListResult postFarmSetDieErrorList(String type);

	/**
	 * Sends the edited list as a JSONArray, keyed by the same String type that
	 * postFarmSetDieErrorList reads with.
	 */
	public BaseResult postUdpateFarmSetDieError(JSONArray jsonArray, String type);

	public StockInfoResult postStockInfo();

	/**
	 * Returns StringBaseResult rather than BaseResult.
	 */
	public StringBaseResult postIsColumnMana();

	public AddSaleCommonResult postAddSaleInfoCommon();

	public BaseResult postStockBreedingSave(String earId, String pigMaterialId, String pigPhaseId, String farmColumnId, String operateDate, String remark);

	public WeanningListResult postWeaningList(String keyword, String farmColumnId, String startDate, String endDate, String pageIndex, String pageSize);

	public BaseResult postWeaningSave(String earId, String weaningDate, String weaningInfo);

	/**
	 * Has the same six String parameters and result type as postEmergencyEpidemic, so only the
	 * method name separates them.
	 */
	public EmergencyListResult postEmergencyList(String keyword, String farmColumnId, String startDate, String endDate, String pageIndex, String pageSize);

	public EmergencyListResult postEmergencyEpidemic(String keyword, String farmColumnId, String startDate, String endDate, String pageIndex, String pageSize);

	/**
	 * Ear tags go as a JSONArray while the other five values are Strings, and remark comes after
	 * the array.
	 */
	public BaseResult postEmergencySave(String farmColumnId, String pigMaterialId, String fyTypeId, String operateDate, JSONArray earArray, String remark);

	public EpidemicNoticeResult postepidemicNotice();

	public EpidemicSetResult postepidemicSet();

	public EpidemicSetDetailResult postepidemicSetDetail(String payload);

	public EpidemicSetParmsResult postepidemicSetParms();

	public BaseResult postepidemicSetAdd(String payload);

	public BaseResult postepidemicSetUpdate(String payload);

	public BaseResult postdelEpidemicSet(String setId);

	/**
	 * Unlike postepidemicSetUpdate, which takes one payload, this takes four separate Strings,
	 * with days passed as text.
	 */
	public BaseResult postupdateEpidemicSet(String setId, String fyTypeId, String days, String remark);

	/**
	 * Takes an int pageSize with no page index.
	 */
	public WeekPlanResult postDailyAndWeekly(String searchKey, int pageSize);

	public DailyAndWeeklyListResult postDailyAndWeeklyList(String type, String startDate, String endDate);

	/**
	 * Takes nine Strings with abortionColumn last, so order alone keeps the arguments apart.
	 */
	public BaseResult postSubmitSaleInfo(String pigMaterialId, String saleId, String correlationValue, String benchmarkId, String benchmarkValue, String occurrenceTime,
			String remark, String externalOrder, String abortionColumn);

	/**版本升级**/
	public VersionUpdateResult postversionUpdate();

	/**
	 * type is the only int, placed after eight Strings, so dosage is passed as text.
	 */
	public BaseResult postallFyPlanSave(String fyTypeId, String farmColumnId, String pigMaterialId, String planDate, String dosage, String unit, String operator, String remark, int type);

	public UnitListResult postUnitList(String columnId);

	/**
	 * Insert and postUpdatgeUnits both take a JSONArray of units, while postDeleteUnit takes a
	 * single unitId.
	 */
	public BaseResult postInsertUnits(JSONArray units);

	public BaseResult postUpdatgeUnits(JSONArray units);

	public BaseResult postDeleteUnit(String unitId);

	/**
	 * operationId is the only id parameter in this interface declared as an int.
	 */
	public BaseResult postRevocation(int operationId);

	/**
	 * The photo travels as a String, so the caller encodes the image as text first.
	 */
	public UploadPhotoResult postUPloadPhoto(String photo);

	/**
	 * Takes no arguments, as does postUMengPushUnBind, so the caller supplies nothing to bind or
	 * unbind.
	 */
	public BaseResult postUMengPushBind();

	public BaseResult postUMengPushUnBind();
}
