/*
 * Sends the app's server requests. Each public method packs its arguments into a JSON body, wraps
 * that body with a session head, and posts it through one of the injected REST clients to
 * Constant.URL, returning the parsed result object. Most methods use setRequestDate, which nests
 * getHead (user id, token and farm id from MainApp, plus the mobile type) and the body under
 * "head" and "body", then stores the JSON text in a single form field named requestData. Login and
 * verification-code calls build the same envelope by hand with getLoginHead, which carries only
 * the mobile type. Before most requests a method sets a Content-Encoding header and a fresh 30
 * second timeout on its client, and any exception is caught so the caller receives null.
 */
package com.alnevia.pigbaby.net;

import android.content.Context;

import com.alnevia.pigbaby.application.MainApp;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.model.PigSaveBatchInfo;
import com.alnevia.pigbaby.model.PigSaveHaveEarInfo;
import com.alnevia.pigbaby.net.client.BatchActionClient;
import com.alnevia.pigbaby.net.client.BreedingActionClient;
import com.alnevia.pigbaby.net.client.BuildColumnActionClient;
import com.alnevia.pigbaby.net.client.CardActionClient;
import com.alnevia.pigbaby.net.client.ChangeColumnClient;
import com.alnevia.pigbaby.net.client.CommonActionClient;
import com.alnevia.pigbaby.net.client.CustomervendorActionClient;
import com.alnevia.pigbaby.net.client.DieOutActionClient;
import com.alnevia.pigbaby.net.client.EarTagEntryActionClient;
import com.alnevia.pigbaby.net.client.EpidemicPreventionActionClient;
import com.alnevia.pigbaby.net.client.HomeActionClient;
import com.alnevia.pigbaby.net.client.InitStockActionClient;
import com.alnevia.pigbaby.net.client.MainClient;
import com.alnevia.pigbaby.net.client.ParturitionActionClient;
import com.alnevia.pigbaby.net.client.PregnancyActionClient;
import com.alnevia.pigbaby.net.client.ReportClient;
import com.alnevia.pigbaby.net.client.RutActionClient;
import com.alnevia.pigbaby.net.client.SalePigAcionClient;
import com.alnevia.pigbaby.net.client.StockActionClient;
import com.alnevia.pigbaby.net.client.UserActionClient;
import com.alnevia.pigbaby.net.client.WeaningActionClient;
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
import com.alnevia.pigbaby.utils.IUtils;
import com.alnevia.pigbaby.utils.JacksonUtil;
import com.alnevia.pigbaby.utils.Utils;
import com.alnevia.pigbaby.utils.VersionUtil;

import java.io.File;
import java.util.List;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.rest.spring.annotations.RestService;
import org.androidannotations.rest.spring.api.RestClientSupport;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.core.io.FileSystemResource;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Singleton scope means one NetHandler, with one set of injected clients, serves the whole app. A
 * header or request factory set by one call therefore stays on that client until a later call
 * replaces it.
 */
@EBean(scope = EBean.Scope.Singleton)
public class NetHandler implements INetHandler {

	// 获取header值的参数
	public final String HEADER_CLIENT_SESSION = "client-session";
	public final String HEADER_CLIENT_VERSION = "client-version";
	public final String HEADER_API_VERSION = "api-version";
	public final String HEADER_CONTENT_TYPE = "Content-Type";
	public final String HEADER_CONTENT_DISPOSITION = "Content-Disposition";
	public final String HEADER_CONTENT_ENCODING = "Content-Encoding";
	public final String HEADER_VALUE_CLOSE = "Close";
	public final String IS_ANDROID="1";
	/**
	 * CONTANT_CODE is the Content-Encoding value most methods send. The change-column plan list,
	 * pig list, plan detail, plan delete and ear-save calls send CONTANT_CODE_JSON instead.
	 */
	public final String CONTANT_CODE="text/html;UTF-8";
	public final String CONTANT_CODE_JSON="application/json;UTF-8";
	/**
	 * This is passed as the Content-Type value in postversionUpdate only.
	 */
	public final String CONTANT_JS_CODE="text/javascript;charset=utf-8";
	public final String CONTANT_CODES="UTF-8";
	public final String CONTANT_CONTENT_TYPE ="multipart/form-data";
	@RestService
	MainClient mClient;

	@RestService
	UserActionClient userActionClient;

	@RestService
	CommonActionClient commonActionClient;

	@RestService
	CardActionClient cardActionClient;

	@RestService
	BuildColumnActionClient buildColumnActionClient;

	@RestService
	EarTagEntryActionClient earTagEntryActionClient;

	@RestService
	StockActionClient stockActionClient;

	@RestService
	BatchActionClient batchActionClient;

	@RestService
	BreedingActionClient breedingActionClient;

	@RestService
	RutActionClient rutActionClient;

	@RestService
	PregnancyActionClient pregnancyActionClient;

	@RestService
	DieOutActionClient dieOutActionClient;

	@RestService
	InitStockActionClient initStockActionClient;

	@RestService
	ChangeColumnClient changeColumnClient;

	@RestService
	ParturitionActionClient parturitionActionClient;

	@RestService
	WeaningActionClient weaningActionClient;

	/**
	 * The epidemic-prevention client is held under the name plagueClient. The fy*, epidemic*,
	 * emergency, hbPigList and pigPhases methods go through it.
	 */
	@RestService
	EpidemicPreventionActionClient plagueClient;

	@RestService
	SalePigAcionClient salePigAcionClient;

	@RestService
	HomeActionClient homeActionClient;

	@RestService
	ReportClient reportClient;

	@RestService
	CustomervendorActionClient customervendorActionClient;
	
	/**
	 * Supplies the session values for getHead, the token and user id for photo upload, and the
	 * current building id that many bodies read at call time.
	 */
	@App
	MainApp mApp;	
	/**
	 * Used only to look up the installed app version in postversionUpdate.
	 */
	@RootContext
	Context context;
	@Bean
	VersionUtil vUtils;

	/**
	 * Injects the Utils implementation behind IUtils. Its debug method receives every logged
	 * exception message and a few request bodies.
	 */
	@Bean(Utils.class)
	IUtils utils;

	/**
	 * Converts model lists into the value stored under "list" or "movitems" in the change-column
	 * requests.
	 */
	@Bean
	JacksonUtil jUtils;
	/** 设置连接超时时间 */
	private void setTimeout(RestClientSupport client, int time) {
		// A new HttpComponentsClientHttpRequestFactory replaces the client's factory on each call,
		// and the two casts below depend on that replacement having just happened. Read and
		// connect timeouts both get the same value in milliseconds, so the 30000 used everywhere
		// means 30 seconds for connecting and 30 seconds for reading.
		client.getRestTemplate().setRequestFactory(
				new HttpComponentsClientHttpRequestFactory());
		((HttpComponentsClientHttpRequestFactory) client.getRestTemplate()
				.getRequestFactory()).setReadTimeout(time);
		((HttpComponentsClientHttpRequestFactory) client.getRestTemplate()
				.getRequestFactory()).setConnectTimeout(time);
	}

	/** 获取head信息 */
	private JSONObject getHead() {
		// Builds a new object on every call rather than caching one, so the head reflects
		// MainApp's current session at the moment each request is built.
		JSONObject js = new JSONObject();
		try {
			// org.json's put removes a key whose value is null. If MainApp has no user id, token
			// or farm id yet, that key is left out of the head instead of being sent as null.
			js.put("userid", mApp.getUserid());
			js.put("token", mApp.getToken());
			js.put("farmid", mApp.getFarmid());
			// mobiletype is a fixed literal and is the only field this head shares with the login
			// head.
			js.put("mobiletype", "ANDROID");
		} catch (JSONException e) {
			// A failed put is only printed, and the method still returns the object with whatever
			// keys were added before the failure.
			e.printStackTrace();
		}
		return js;
	}

	/**获取login接口头信息*/
	private JSONObject getLoginHead() {
		// Used for requests sent before a session exists. Login, the verification-code requests
		// and postSendVerficationCode send no user id, token or farm id, only the mobile type.
		JSONObject js = new JSONObject();
		try {
			js.put("mobiletype", "ANDROID");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return js;
	}
	/** 封装请求数据 */
	private MultiValueMap<String, Object> setRequestDate(JSONObject body) {
		// The map holds a single requestData entry, so the head and body travel together as one
		// JSON string rather than as separate parameters.
		MultiValueMap<String, Object> map = new LinkedMultiValueMap<String, Object>();
		JSONObject js = new JSONObject();
		try {
			// getHead is called once per request, so a login or farm change that updates MainApp
			// takes effect on the next request without any reset here.
			js.put("head", getHead());
			// A JSONObject or JSONArray placed in body stays nested as real JSON. A String placed
			// in body, such as bornInfo, batchitem or dieOutInfoList, is nested as a quoted
			// string, so its inner quotes are escaped in the final text.
			js.put("body", body);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// toString serialises the whole envelope. For example, a body holding buildid "5" produces
		// text like {"head":{"mobiletype":"ANDROID",...},"body":{"buildid":"5"}}; org.json does
		// not guarantee key order.
		map.add("requestData", js.toString());
		return map;
	}

	/**
	 * Sends an empty body, so the request carries only the session head. A null return means the
	 * send or the response parsing threw, and the cause appears only in the debug log.
	 */
	@Override
	public CommmonFarmSetResult postCommonFarmSet() {
		CommmonFarmSetResult result = null;
		try {
			commonActionClient
					.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			// The timeout is reapplied per call because setTimeout replaces the request factory
			// each time.
			setTimeout(commonActionClient, 30000);
			result = commonActionClient.postCommonFarmSet(Constant.URL,
					setRequestDate(new JSONObject()));
		} catch (Exception e) {
			utils.debug("commonActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Sends the same empty-body request as postCommonFarmSet through a different client method,
	 * and the response is parsed into the same CommmonFarmSetResult type.
	 */
	@Override
	public CommmonFarmSetResult postFarmSetInfo() {
		CommmonFarmSetResult result = null;
		try {
			commonActionClient
					.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(commonActionClient, 30000);
			result = commonActionClient.postFarmSetInfo(Constant.URL,
					setRequestDate(new JSONObject()));
		} catch (Exception e) {
			utils.debug("commonActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Asks the server about an update for this build. The body names the platform, the module and
	 * the installed version, and the result is null if anything throws.
	 */
	@Override
	public VersionUpdateResult postversionUpdate() {
		VersionUpdateResult result = null;
		try {
			commonActionClient
					.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			// No other method in this class resets Content-Type on commonActionClient; they set
			// only Content-Encoding. This value therefore stays on the shared client for later
			// commonActionClient calls.
			commonActionClient.setHeader(HEADER_CONTENT_TYPE, CONTANT_JS_CODE);
			setTimeout(commonActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				// ct and module are fixed literals, so only the version string differs between
				// installs.
				body.put("ct", "ANDROID");
				body.put("module", "zhuzhibao");
				// The version comes from VersionUtil through the injected context, and the true
				// flag is passed through unchanged.
				body.put("version", vUtils.getVersion(context, true));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The body is logged before sending, which only this method and a few report and card
			// methods do.
			utils.debug("request", body.toString());
			result = commonActionClient.postversionUpdate(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("VersionUpdateClient : " + e.toString());
		}
		
		return result;
	}
	/**
	 * Builds the envelope by hand instead of calling setRequestDate, because the login head
	 * carries no token. Every argument goes into the body under its own name, modulecode is fixed,
	 * and any null argument is left out by org.json.
	 */
	@Override
	public UserResult postLogin(String mobile, String password, String flag,
			String verification, String openid, String code) {
		UserResult result = null;
		try {
			userActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(userActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("mobile", mobile);
				body.put("password", password);
				body.put("modulecode", "zhuzhibao");
				body.put("flag", flag);
				body.put("verification", verification);
				body.put("openid", openid);
				body.put("code",code);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// This is the same single-field map shape that setRequestDate produces, so the server
			// receives one requestData field in both cases.
			MultiValueMap<String, Object> map = new LinkedMultiValueMap<String, Object>();
			JSONObject js = new JSONObject();
			try {
				js.put("head", getLoginHead());
				js.put("body", body);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			map.add("requestData", js.toString());

			// Returns the parsed UserResult, or null if building or sending the request threw.
			result = userActionClient.postLogin(Constant.URL, map);
		} catch (Exception e) {
			utils.debug("userActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * flag is an int and is sent as a JSON number, while tel is sent as a string. The login head
	 * is used, so no session values are attached.
	 */
	@Override
	public BaseResult postVerficationCode(String tel, int flag) {
		BaseResult result = null;
		try {
			userActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(userActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("tel", tel);
				body.put("flag", flag);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			MultiValueMap<String, Object> map = new LinkedMultiValueMap<String, Object>();
			JSONObject js = new JSONObject();
			try {
				js.put("head", getLoginHead());
				js.put("body", body);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			map.add("requestData", js.toString());

			result = userActionClient.postVerficationCode(Constant.URL, map);
		} catch (Exception e) {
			utils.debug("userActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Sends only the phone number, under the login head with no session values. The envelope is
	 * built inline in the same way as in postVerficationCode.
	 */
	@Override
	public BaseResult postDemoUserVerificationcode(String tel) {
		BaseResult result = null;
		try {
			userActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(userActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("tel", tel);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			MultiValueMap<String, Object> map = new LinkedMultiValueMap<String, Object>();
			JSONObject js = new JSONObject();
			try {
				js.put("head", getLoginHead());
				js.put("body", body);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			map.add("requestData", js.toString());

			result = userActionClient.postDemoUserVerificationcode(
					Constant.URL, map);
		} catch (Exception e) {
			utils.debug("userActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Eleven filter and paging values go into the body as strings, and any null ones are omitted.
	 * The parameter pageSize is sent under the lower-case key pagesize.
	 */
	@Override
	public FileCardSowResult postFileCardSowResult(String page, String pageSize, String earnumberstart,
			String earnumberend, String buildid, String pigstatusid,
			String isused, String sortseq, String earidgroup,String search,String isadopt) {
		FileCardSowResult result=null;
		try {
			cardActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(cardActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("page", page);
				body.put("pagesize", pageSize);
				body.put("earnumberstart", earnumberstart);
				body.put("earnumberend", earnumberend);
				body.put("buildid", buildid);
				body.put("pigstatusid", pigstatusid);
				body.put("isused", isused);
				body.put("sortseq",sortseq);
				body.put("earidgroup", earidgroup);
				body.put("search", search);
				body.put("isadopt", isadopt);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result=cardActionClient.postFileCardSowList(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("cardActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Paging values arrive as strings and are sent unchanged. pigflag, isused, sortseq, earidgroup
	 * and search filter the list, and null filters are left out of the body.
	 */
	@Override
	public FileCardBoarResult postFileCardBoarResult(String page,String pagesize,String pigflag,String isused,
			String sortseq,String earidgroup,String search) {
		FileCardBoarResult result = null;
		try {
			cardActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(cardActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("page", page);
				body.put("pagesize", pagesize);
				body.put("pigflag",pigflag);
				body.put("isused", isused);
				body.put("sortseq", sortseq);
				body.put("earidgroup", earidgroup);
				body.put("search", search);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result=cardActionClient.postFileCardBoarList(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("cardActionClient : " + e.toString());
		}
		return result;
	}
	
	/**
	 * Sends the ear id and pigflag to the card client's postFileCardInvalidBoardEar endpoint, and
	 * returns only a BaseResult status.
	 */
	@Override
	public BaseResult postFileCardInvalidBoarEar(String pigearid, String pigflag) {
		BaseResult result=null;
		try {
			cardActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(cardActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("pigearid", pigearid);
				body.put("pigflag", pigflag);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result=cardActionClient.postFileCardInvalidBoardEar(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("cardActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Both eartagsn and pigearid are sent. A caller may pass only one of them, because a null one
	 * is simply omitted from the body.
	 */
	@Override
	public SowCardInfoResult postSowCardInfo(String eartagsn,String pigearid) {
		SowCardInfoResult result=null;
		try {
			cardActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(cardActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("eartagsn", eartagsn);
				body.put("pigearid",pigearid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result=cardActionClient.postSowCardInfo(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("cardActionClient : " + e.toString());
		}
		return result;
	}
	
	/**
	 * Sends the same two keys as postSowCardInfo to a different endpoint (postFileDetailsInfo),
	 * whose response is parsed as a FileCardDetailResult.
	 */
	@Override
	public FileCardDetailResult postFileCardDetais(String eartagsn,
			String pigearid) {
		FileCardDetailResult result=null;
		try {
			cardActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(cardActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("eartagsn", eartagsn);
				body.put("pigearid",pigearid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result=cardActionClient.postFileDetailsInfo(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("cardActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * pigcard is sent as a plain string. If the caller passes serialised JSON, it arrives nested
	 * as a quoted string inside body.
	 */
	@Override
	public BaseResult postAddGravida(String pigcard) {
		BaseResult result = null;
		try {
			cardActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(cardActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("pigcard", pigcard);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = cardActionClient.postAddGravida(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("cardActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Date values are sent exactly as the caller formats them. The last key is spelled
	 * abnormal_date with an underscore, unlike the other keys in this body.
	 */
	@Override
	public BaseResult postUpdateGravida(String pigearid, String pigcardid,
			String isnormal, String pzdate, String fmdate, String dndate,String abnormal_date) {
		BaseResult result = null;
		try {
			cardActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(cardActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("pigearid", pigearid);
				body.put("pigcardid", pigcardid);
				body.put("isnormal", isnormal);
				body.put("pzdate", pzdate);
				body.put("fmdate", fmdate);
				body.put("dndate", dndate);
				body.put("abnormal_date", abnormal_date);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = cardActionClient.postUpdateGravida(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("cardActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Identifies the record by both pigearid and pigcardid, sending the same two keys as
	 * postUpdateGravida without the date fields.
	 */
	@Override
	public BaseResult postDeleteGravida(String pigearid,String pigcardid)  {
		BaseResult result = null;
		try {
			cardActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(cardActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("pigearid", pigearid);
				body.put("pigcardid", pigcardid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = cardActionClient.postDeleteGravida(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("cardActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Sends a single building id. The result only reports success or failure through BaseResult.
	 */
	@Override
	public BaseResult postDeleteBuild(String buildid) {
		BaseResult result = null;
		try {
			buildColumnActionClient.setHeader(HEADER_CONTENT_ENCODING,
					CONTANT_CODE);
			setTimeout(buildColumnActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("buildid", buildid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = buildColumnActionClient.postDeleteBuild(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("buildColumnActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Lists buildings filtered by attribid. A null attribid leaves the body empty, so the request
	 * then carries only the head.
	 */
	@Override
	public BuildListResult postBuildList(String attribid) {
		BuildListResult result = null;
		try {
			buildColumnActionClient.setHeader(HEADER_CONTENT_ENCODING,
					CONTANT_CODE);
			setTimeout(buildColumnActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("attribid", attribid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = buildColumnActionClient.postBuildList(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("buildColumnActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Keys keep the caller's camel case (farmBdAttribId) beside lower-case keys. The result type
	 * BuildAddResResult differs from the BaseResult that the other build edits return.
	 */
	@Override
	public BuildAddResResult postInserBuild(String farmBdAttribId,
			String builddes, String ishaveunit) {
		BuildAddResResult result = null;
		try {
			buildColumnActionClient.setHeader(HEADER_CONTENT_ENCODING,
					CONTANT_CODE);
			setTimeout(buildColumnActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("farmBdAttribId", farmBdAttribId);
				body.put("builddes", builddes);
				body.put("ishaveunit", ishaveunit);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = buildColumnActionClient.postInsertBuild(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("buildColumnActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * buildinfo is a JSONArray, so it is nested as a real array inside body rather than as an
	 * escaped string.
	 */
	@Override
	public BaseResult postUpdateBuild(JSONArray buildinfo) {
		BaseResult result = null;
		try {
			buildColumnActionClient.setHeader(HEADER_CONTENT_ENCODING,
					CONTANT_CODE);
			setTimeout(buildColumnActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("buildinfo", buildinfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = buildColumnActionClient.postUpdateBuild(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("buildColumnActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Lists the units of one building, passing buildid as given rather than reading it from
	 * MainApp.
	 */
	@Override
	public UnitListResult postUnitList(String buildid) {
		UnitListResult result = null;
		try {
			buildColumnActionClient.setHeader(HEADER_CONTENT_ENCODING,
					CONTANT_CODE);
			setTimeout(buildColumnActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("buildid", buildid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = buildColumnActionClient.postUnitList(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("buildColumnActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Sends both buildid and unitid to the client method spelled postColumList. Either id may be
	 * null and is then omitted.
	 */
	@Override
	public ColumnListResult postColumnList(String buildid, String unitid) {
		ColumnListResult result = null;
		try {
			buildColumnActionClient.setHeader(HEADER_CONTENT_ENCODING,
					CONTANT_CODE);
			setTimeout(buildColumnActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("buildid", buildid);
				body.put("unitid", unitid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = buildColumnActionClient.postColumList(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("buildColumnActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Deletes one unit by id and returns a BaseResult status, or null on any exception.
	 */
	@Override
	public BaseResult postDeleteUnit(String unitid) {
		BaseResult result = null;
		try {
			buildColumnActionClient.setHeader(HEADER_CONTENT_ENCODING,
					CONTANT_CODE);
			setTimeout(buildColumnActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("unitid", unitid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = buildColumnActionClient.postDeleteUnit(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("buildColumnActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Deletes one column by id, following the same pattern as postDeleteUnit.
	 */
	@Override
	public BaseResult postDeleteColumn(String columnid) {
		BaseResult result = null;
		try {
			buildColumnActionClient.setHeader(HEADER_CONTENT_ENCODING,
					CONTANT_CODE);
			setTimeout(buildColumnActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("columnid", columnid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = buildColumnActionClient.postDeleteColumn(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("buildColumnActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * unitinfo is nested as a JSON array. This body is identical to postUpdatgeUnits, and only the
	 * client method differs.
	 */
	@Override
	public BaseResult postInsertUnits(JSONArray unitinfo) {
		BaseResult result = null;
		try {
			buildColumnActionClient.setHeader(HEADER_CONTENT_ENCODING,
					CONTANT_CODE);
			setTimeout(buildColumnActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("unitinfo", unitinfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = buildColumnActionClient.postInsertUnits(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("buildColumnActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Sends the same unitinfo array shape as postInsertUnits, but to the update endpoint
	 * postUpdateUnits.
	 */
	@Override
	public BaseResult postUpdatgeUnits(JSONArray unitinfo) {
		BaseResult result = null;
		try {
			buildColumnActionClient.setHeader(HEADER_CONTENT_ENCODING,
					CONTANT_CODE);
			setTimeout(buildColumnActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("unitinfo", unitinfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = buildColumnActionClient.postUpdateUnits(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("buildColumnActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * isdel is sent as a string next to the columninfo array, unlike postUpdateColumns, which
	 * sends only the array.
	 */
	@Override
	public BaseResult postInsertColumns(JSONArray columninfo,String isdel) {
		BaseResult result = null;
		try {
			buildColumnActionClient.setHeader(HEADER_CONTENT_ENCODING,
					CONTANT_CODE);
			setTimeout(buildColumnActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("columninfo", columninfo);
				body.put("isdel",isdel);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = buildColumnActionClient.postInsertColumns(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("buildColumnActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Sends only the columninfo array, nested as real JSON.
	 */
	@Override
	public BaseResult postUpdateColumns(JSONArray columninfo) {
		BaseResult result = null;
		try {
			buildColumnActionClient.setHeader(HEADER_CONTENT_ENCODING,
					CONTANT_CODE);
			setTimeout(buildColumnActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("columninfo", columninfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = buildColumnActionClient.postUpdateColumns(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("buildColumnActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Takes no argument: the building id is read from MainApp when the request is built, so it
	 * follows whatever building is currently selected.
	 */
	@Override
	public UserTreeResult postUserTreeResult() {
		UserTreeResult result = null;
		try {
			buildColumnActionClient.setHeader(HEADER_CONTENT_ENCODING,
					CONTANT_CODE);
			setTimeout(buildColumnActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("buildid", mApp.getBuildId());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = buildColumnActionClient.postUserTree(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("buildColumnActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Empty-body lookup. Only the session head is sent, and the ear tag types come back in
	 * EarTagTypesResult.
	 */
	@Override
	public EarTagTypesResult postEarTagType() {
		EarTagTypesResult result = null;
		try {
			earTagEntryActionClient.setHeader(HEADER_CONTENT_ENCODING,
					CONTANT_CODE);
			setTimeout(earTagEntryActionClient, 30000);
			
			result = earTagEntryActionClient.postEarTagTypes(
					Constant.URL, setRequestDate(new JSONObject()));
		} catch (Exception e) {
			utils.debug("earTagEntryActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Empty-body lookup of pig statuses, through the same ear tag client as postEarTagType.
	 */
	@Override
	public EarPigStatusResult postEarTagStatus() {
		EarPigStatusResult result = null;
		try {
			earTagEntryActionClient.setHeader(HEADER_CONTENT_ENCODING,
					CONTANT_CODE);
			setTimeout(earTagEntryActionClient, 30000);
			
			result = earTagEntryActionClient.postEarPigStatus(
					Constant.URL, setRequestDate(new JSONObject()));
		} catch (Exception e) {
			utils.debug("earTagEntryActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Filters pig phases by businesstype. The same EarPigPhaseResult type is returned by
	 * postBatchPigPhase, which sends no filter.
	 */
	@Override
	public EarPigPhaseResult postEarTagPhase(String businesstype) {
		EarPigPhaseResult result = null;
		try {
			earTagEntryActionClient.setHeader(HEADER_CONTENT_ENCODING,
					CONTANT_CODE);
			setTimeout(earTagEntryActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("businesstype", businesstype);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = earTagEntryActionClient.postEarPigPhase(
					Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("earTagEntryActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Ten location, source and identity fields go into one flat body under their own names, and
	 * any null field is left out.
	 */
	@Override
	public BaseResult postSaveAndImport(String buildid, String unitid,
			String columnid, String earbusinesstypeid, String bringmethod,
			String pigmatdes, String pigbreedsid, String pigeartag,
			String pigcard, String pigphaseid) {
		BaseResult result = null;
		try {
			earTagEntryActionClient.setHeader(HEADER_CONTENT_ENCODING,
					CONTANT_CODE);
			setTimeout(earTagEntryActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("buildid", buildid);
				body.put("unitid", unitid);
				body.put("columnid", columnid);
				body.put("earbusinesstypeid", earbusinesstypeid);
				body.put("bringmethod", bringmethod);
				body.put("pigmatdes", pigmatdes);
				body.put("pigbreedsid", pigbreedsid);
				body.put("pigeartag", pigeartag);
				body.put("pigcard", pigcard);
				body.put("pigphaseid", pigphaseid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = earTagEntryActionClient.postSaveAndImport(
					Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("earTagEntryActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Empty-body lookup of pig materials through the ear tag client.
	 */
	@Override
	public EarPigMatsResult postEarPigMats() {
		EarPigMatsResult result = null;
		try {
			earTagEntryActionClient.setHeader(HEADER_CONTENT_ENCODING,
					CONTANT_CODE);
			setTimeout(earTagEntryActionClient, 30000);
			
			result = earTagEntryActionClient.postEarPigMats(
					Constant.URL, setRequestDate(new JSONObject()));
		} catch (Exception e) {
			utils.debug("earTagEntryActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Although building attributes are requested, this goes through buildColumnActionClient with
	 * an empty body.
	 */
	@Override
	public FarmAttribBuildResult postBuildPropList() {
		FarmAttribBuildResult result = null;
		try {
			buildColumnActionClient.setHeader(HEADER_CONTENT_ENCODING,
					CONTANT_CODE);
			setTimeout(buildColumnActionClient, 30000);
			
			result = buildColumnActionClient.postBuildPropList(
					Constant.URL, setRequestDate(new JSONObject()));
		} catch (Exception e) {
			utils.debug("buildColumnActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Empty-body query whose answer comes back as a StringBaseResult rather than a typed list.
	 */
	@Override
	public StringBaseResult postIsColumnMana() {
		StringBaseResult result = null;
		try {
			buildColumnActionClient.setHeader(HEADER_CONTENT_ENCODING,
					CONTANT_CODE);
			setTimeout(buildColumnActionClient, 30000);
			
			result = buildColumnActionClient.postIsColumnMana(
					Constant.URL, setRequestDate(new JSONObject()));
		} catch (Exception e) {
			utils.debug("buildColumnActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Eleven filters plus paging. page and pagesize are int parameters but are sent as strings,
	 * for example page 2 becomes "2".
	 */
	@Override
	public SowAndBoarColumnDetailResult postSowStocks(String buildid,
			String unitid, String columnid, String phasestatid,
			String sort, int page, int pagesize,String issale,String breedid,String pigearid,
			String isadopt) {
		SowAndBoarColumnDetailResult result = null;
		try {
			stockActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(stockActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("buildid", buildid);
				body.put("unitid", unitid);
				body.put("columnid", columnid);
				body.put("phasestatid", phasestatid);
				body.put("sort", sort);
				// The + "" conversion is what makes these JSON strings; putting the int directly
				// would send a JSON number instead.
				body.put("page", page + "");
				body.put("pagesize", pagesize + "");
				body.put("issale", issale);
				body.put("breedid", breedid);
				body.put("pigearid", pigearid);
				body.put("isadopt", isadopt);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = stockActionClient.postSowStocks(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("stockActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Same shape as postSowStocks minus phasestatid and isadopt. Paging is converted to strings in
	 * the same way.
	 */
	@Override
	public SowAndBoarColumnDetailResult postBoarStocks(String buildid,
			String unitid, String columnid, String sort,
			int page, int pagesize, String issale, String breedid,String pigearid) {
		SowAndBoarColumnDetailResult result = null;
		try {
			stockActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(stockActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("buildid", buildid);
				body.put("unitid", unitid);
				body.put("columnid", columnid);
				body.put("sort", sort);
				body.put("page", page + "");
				body.put("pagesize", pagesize + "");
				body.put("issale", issale);
				body.put("breedid", breedid);
				body.put("pigearid", pigearid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = stockActionClient.postBoarStocks(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("stockActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Adds pigtype, phaseid, batchid and contract to the usual location, sort and paging keys.
	 * Paging ints are sent as strings.
	 */
	@Override
	public ProBackColumnDetailResult postProBackStocks(String buildid,
			String unitid, String columnid, String pigtype, String sort,
			int page, int pagesize, String issale, String breedid,
			String phaseid, String batchid, String contract) {
		ProBackColumnDetailResult result = null;
		try {
			stockActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(stockActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("buildid", buildid);
				body.put("unitid", unitid);
				body.put("columnid", columnid);
				body.put("pigtype", pigtype);
				body.put("sort", sort);
				body.put("page", page + "");
				body.put("pagesize", pagesize + "");
				body.put("issale", issale);
				body.put("breedid", breedid);
				body.put("phaseid", phaseid);
				body.put("batchid", batchid);
				body.put("contract", contract);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = stockActionClient.postProBackStocks(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("stockActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * The body has the same keys as postSowStocks, but it goes to the postHbebStocks endpoint.
	 * Paging ints are sent as strings.
	 */
	@Override
	public SowAndBoarColumnDetailResult postHbebStocks(String buildid,
			String unitid, String columnid, String phasestatid, String sort,
			int page, int pagesize, String issale, String breedid,String pigearid,String isadopt) {
		SowAndBoarColumnDetailResult result = null;
		try {
			stockActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(stockActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("buildid", buildid);
				body.put("unitid", unitid);
				body.put("columnid", columnid);
				body.put("phasestatid", phasestatid);
				body.put("sort", sort);
				body.put("page", page + "");
				body.put("pagesize", pagesize + "");
				body.put("issale", issale);
				body.put("breedid", breedid);
				body.put("pigearid", pigearid);
				body.put("isadopt", isadopt);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = stockActionClient.postHbebStocks(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("stockActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * The camel-case parameters unitId and columnId are sent under the lower-case keys unitid and
	 * columnid.
	 */
	@Override
	public PigPhaseResult postPigPhase(String buildid, String unitId,
			String columnId) {
		PigPhaseResult result = null;
		try {
			stockActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(stockActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("buildid", buildid);
				body.put("unitid", unitId);
				body.put("columnid", columnId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = stockActionClient.postPigPhase(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("stockActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * type is sent as a JSON number and info as a string. The building comes from MainApp, not
	 * from a parameter.
	 */
	@Override
	public ColumnDetailPigSearchListResult postSearchStock(String info,
			int type) {
		ColumnDetailPigSearchListResult result = null;
		try {
			stockActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(stockActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("buildid", mApp.getBuildId());
				body.put("info", info);
				body.put("type", type);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = stockActionClient.postSearchStock(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("stockActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Only the current MainApp building id is sent.
	 */
	@Override
	public StockInfoResult postStockInfo() {
		StockInfoResult result = null;
		try {
			stockActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(stockActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("buildid", mApp.getBuildId());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = stockActionClient.postStockInfo(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("stockActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Parameter names and JSON keys differ: farmUnitId becomes farmunitid, farmBuildId becomes
	 * farmbuildid, farmColumnId becomes farmcolumnid, and earidgroup is sent as batidgroup.
	 */
	@Override
	public BatchResult postBatchList(String pageSize, String page,
			String farmUnitId, String typeid, String farmBuildId,
			String farmColumnId, String sortseq, String earidgroup, String isadopt) {
		BatchResult result = null;
		try {
			batchActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(batchActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("pagesize", pageSize);
				body.put("page", page);
				body.put("farmunitid", farmUnitId);
				body.put("typeid", typeid);
				body.put("farmbuildid", farmBuildId);
				body.put("farmcolumnid", farmColumnId);
				body.put("sortseq", sortseq);
				// The key here is batidgroup even though the parameter is earidgroup. Changing
				// either one alters which field the server receives.
				body.put("batidgroup", earidgroup);
				body.put("isadopt", isadopt);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = batchActionClient.postBatchList(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("batchActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Sends typeid and the column id under key farmcolumnid, and parses the reply as
	 * CombineBatchResult.
	 */
	@Override
	public CombineBatchResult postComineBatchList(String typeid,String farmColumnId) {
		CombineBatchResult result = null;
		try {
			batchActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(batchActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("typeid", typeid);
				body.put("farmcolumnid", farmColumnId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = batchActionClient.postCombineBatchList(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("batchActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * batchId is sent under the lower-case key batchid.
	 */
	@Override
	public BatchDetailsResult postBatchDetails(String batchId) {
		BatchDetailsResult result = null;
		try {
			batchActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(batchActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("batchid", batchId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = batchActionClient.postBatchDetails(Constant.URL,
					setRequestDate(body));

		} catch (Exception e) {
			utils.debug("batchActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * sortseq is an int and goes out as a JSON number, while page and pagesize stay strings. The
	 * building comes from MainApp.
	 */
	@Override
	public SearchRutListResult postGetSearchrut(String phasestatid,
			String breedsid, String columnid, String unitid, int sortseq,
			String page, String pagesize, String eartagsn) {
		SearchRutListResult result = null;
		try {
			rutActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(rutActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("phasestatid", phasestatid);
				body.put("breedsid", breedsid);
				body.put("columnid", columnid);
				body.put("unitid", unitid);
				body.put("buildid", mApp.getBuildId());
				body.put("sortseq", sortseq);
				body.put("page", page);
				body.put("pagesize", pagesize);
				body.put("eartagsn", eartagsn);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = rutActionClient.postGetSearchrut(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("rutActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Adds the MainApp building id to the sort column and string paging values.
	 */
	@Override
	public SearchChonEarListResult postGetSearchChnoEar(
			String sortcolumn,String page,String pagesize) {
		SearchChonEarListResult result = null;
		try {
			rutActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(rutActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("sortcolumn", sortcolumn);
				body.put("buildid", mApp.getBuildId());
				body.put("page", page);
				body.put("pagesize", pagesize);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = rutActionClient.postGetSearchChnoEar(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("rutActionClient : " + e.toString());
		}
		return result;
	}


	/**
	 * Six identity and placement fields are sent flat, and any null field is omitted from the
	 * body.
	 */
	@Override
	public BaseResult postCreatEar(String earnumber,
			String batchid, String source, String phaseid, String breedsid,
			String columnid) {
		BaseResult result = null;
		try {
			rutActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(rutActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("earnumber", earnumber);
				body.put("batchid", batchid);
				body.put("source", source);
				body.put("phaseid", phaseid);
				body.put("breedsid", breedsid);
				body.put("columnid", columnid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = rutActionClient.postCreatEar(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("rutActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Sends a single earid and returns a BaseResult status.
	 */
	@Override
	public BaseResult postGetConfirmRut(String earid) {
		BaseResult result = null;
		try {
			rutActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(rutActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("earid", earid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = rutActionClient.postGetConfirmRut(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("rutActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * The list type, phase filter and string paging are sent together with the current MainApp
	 * building.
	 */
	@Override
	public LookedRutListResult postLookedRutList(String type,
			String phasestatid, String page, String pagesize) {
		LookedRutListResult result = null;
		try {
			rutActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(rutActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("type", type);
				body.put("buildid", mApp.getBuildId());
				body.put("phasestatid", phasestatid);
				body.put("page", page);
				body.put("pagesize", pagesize);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = rutActionClient.postLookedRutList(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("rutActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Only the MainApp building id is sent. The counts come back in LookedRutNumListResult.
	 */
	@Override
	public LookedRutNumListResult postLookedRutNumList() {
		LookedRutNumListResult result = null;
		try {
			rutActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(rutActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("buildid", mApp.getBuildId());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = rutActionClient.postLookedRutNumList(
					Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("rutActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Pairs the MainApp building with the given unitid, and reuses ColumnListResult from the
	 * building client's column list.
	 */
	@Override
	public ColumnListResult postRutColumn(String unitid) {
		ColumnListResult result = null;
		try {
			rutActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(rutActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("buildid", mApp.getBuildId());
				body.put("unitid", unitid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = rutActionClient.postRutColumn(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("rutActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * sortseq goes out as a JSON number, eartagsn as a string, and the building comes from
	 * MainApp.
	 */
	@Override
	public BreedingPlanlistResult postBreedingPlanlist(String eartagsn, int sortseq) {
		BreedingPlanlistResult result = null;
		try {
			breedingActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(breedingActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("buildid", mApp.getBuildId());
				body.put("eartagsn", eartagsn);
				body.put("sortseq", sortseq);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = breedingActionClient.postBreedingPlanlist(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("breedingActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * The whole array is nested under matingbatchsaveinfo as real JSON.
	 */
	@Override
	public BaseResult postMatingBatchinvalid(JSONArray matingbatchsaveinfo) {
		BaseResult result = null;
		try {
			breedingActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(breedingActionClient, 30000);
			JSONObject  body = new JSONObject ();
			try {
				body.put("matingbatchsaveinfo", matingbatchsaveinfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = breedingActionClient.postMatingBatchinvalid(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("breedingActionClient : " + e.toString());
		}
		return result;
	}
	
	/**
	 * Five scalar fields sit beside the matingbatchsaveinfo array in one body, and null scalars
	 * are left out.
	 */
	@Override
	public BaseResult postMatingBatchSave(String gzpigearid,
			String zlpf, String szps, String dlpf, String businessdate,
			JSONArray matingbatchsaveinfo) {
		BaseResult result = null;
		try {
			breedingActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(breedingActionClient, 30000);
			JSONObject body  =new JSONObject();
			try {
				body.put("gzpigearid", gzpigearid);
				body.put("zlpf", zlpf);
				body.put("szps", szps);
				body.put("dlpf", dlpf);
				body.put("businessdate", businessdate);
				body.put("matingbatchsaveinfo", matingbatchsaveinfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = breedingActionClient.postMatingBatchSave(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("breedingActionClient : " + e.toString());
		}
		return result;
	}
	
	/**
	 * Filters by pigflag and an ear tag text.
	 */
	@Override
	public ManEarListResult postManearLists(String pigflag,String eartagsn) {
		ManEarListResult result = null;
		try {
			breedingActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(breedingActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("pigflag", pigflag);
				body.put("eartagsn", eartagsn);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = breedingActionClient.postManearLists(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("breedingActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Empty-body lookup through the breeding client.
	 */
	@Override
	public PigMaterialResult postPigmaterialList() {
		PigMaterialResult result = null;
		try {
			breedingActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(breedingActionClient, 30000);
			result = breedingActionClient.postPigmaterialList(Constant.URL,
					setRequestDate(new JSONObject()));
		} catch (Exception e) {
			utils.debug("breedingActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Five values, including two flags, are sent as strings under their own names.
	 */
	@Override
	public BaseResult postInputSemen(String pigflag, String earnumber,
			String pigmaterialid, String customervendorid, String flag) {
		BaseResult result = null;
		try {
			breedingActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(breedingActionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("pigflag", pigflag);
				body.put("earnumber", earnumber);
				body.put("pigmaterialid", pigmaterialid);
				body.put("customervendorid", customervendorid);
				body.put("flag", flag);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = breedingActionClient.postInputSemen(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("breedingActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Unlike postSowStocks, page and pagesize are put as ints here, so they go out as JSON
	 * numbers, for example 1 rather than "1".
	 */
	@Override
	public MattingNoPlanListResult postBreedingSowList(
			String sortseq,String phasestatid,int page, int pagesize) {
		MattingNoPlanListResult result = null;
		try {
			breedingActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(breedingActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("buildid", mApp.getBuildId());
				body.put("sortseq", sortseq);
				body.put("phasestatid", phasestatid);
				body.put("page", page);
				body.put("pagesize", pagesize);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = breedingActionClient.postBreedingSowList(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("breedingActionClient : " + e.toString());
		}
		return result;
	}
	
	/**
	 * earids is a single string, so any list encoding inside it is up to the caller and it arrives
	 * as a quoted string value.
	 */
	@Override
	public BaseResult postStockBreedingSave(String businessdate,
			String gzpigearid, String dlpf, String szps, String zlpf,
			String earids) {
		BaseResult result = null;
		try {
			breedingActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(breedingActionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("businessdate", businessdate);
				body.put("gzpigearid", gzpigearid);
				body.put("dlpf", dlpf);
				body.put("szps", szps);
				body.put("zlpf", zlpf);
				body.put("earids", earids);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = breedingActionClient.postStockBreedingSave(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("breedingActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * num is passed and sent as a string, not as a number.
	 */
	@Override
	public BaseResult postAddOrReduce(String batchid, String stockflag,
			String num, String pigmaterialid, String columnid) {
		BaseResult result = null;
		try {
			initStockActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(initStockActionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("batchid", batchid);
				body.put("stockflag", stockflag);
				body.put("num", num);
				body.put("pigmaterialid", pigmaterialid);
				body.put("columnid", columnid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = initStockActionClient.postAddOrReduce(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("initStockActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * batchitem is a string, so it is nested inside body as quoted text even when it holds
	 * serialised JSON.
	 */
	@Override
	public BaseResult postInserBatch(String batchitem) {
		BaseResult result = null;
		try {
			batchActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(batchActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("batchitem", batchitem);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = batchActionClient.postInsertBatch(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("batchActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * The building id is passed in by the caller here, not read from MainApp.
	 */
	@Override
	public PregnancyListResult postPregnancyList(String buildid,
			String sortseq, String day, String eartagsn) {
		PregnancyListResult result = null;
		try {
			pregnancyActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(pregnancyActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("buildid", buildid);
				body.put("sortseq", sortseq);
				body.put("day", day);
				body.put("eartagsn", eartagsn);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = pregnancyActionClient.postPregnancyList(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("pregnancyActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * The key is plural, eartagsns, matching the parameter name.
	 */
	@Override
	public PregnancyDetailsResult postPregnancyDetais(String eartagsns,
			String sort) {
		PregnancyDetailsResult result = null;
		try {
			pregnancyActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(pregnancyActionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("eartagsns", eartagsns);
				body.put("sort", sort);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = pregnancyActionClient.postPregnancyDetais(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("pregnancyActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * The earids parameter is sent under the key optItems, so callers must supply whatever that
	 * field expects.
	 */
	@Override
	public BaseResult postPregnaacyBatchSave(String earids, String nowstatus,
			String pregnencytime) {
		BaseResult result = null;
		try {
			pregnancyActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(pregnancyActionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("optItems", earids);
				body.put("nowstatus", nowstatus);
				body.put("pregnencytime", pregnencytime);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = pregnancyActionClient.postPregnaacyBatchSave(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("pregnancyActionClient : " + e.toString());
		}
		return result;
	}
	
	/**
	 * Sends a single eartagsn and returns a PregnancyDetailObjectResult.
	 */
	@Override
	public PregnancyDetailObjectResult postPregnancyDetaiObject(String eartagsn) {
		PregnancyDetailObjectResult result = null;
		try {
			pregnancyActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(pregnancyActionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("eartagsn", eartagsn);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = pregnancyActionClient.postPregnancyDetaiObject(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("pregnancyActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Single-animal counterpart of postPregnaacyBatchSave. It sends earid under its own key,
	 * together with the status and time.
	 */
	@Override
	public BaseResult postPregnancySave(String earid, String nowstatus,
			String pregnencytime) {
		BaseResult result = null;
		try {
			pregnancyActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(pregnancyActionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("earid", earid);
				body.put("nowstatus", nowstatus);
				body.put("pregnencytime", pregnencytime);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = pregnancyActionClient.postPregnancySave(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("pregnancyActionClient : " + e.toString());
		}
		return result;
	}
	
	/**
	 * Paging and filter values are all strings, and null filters are left out.
	 */
	@Override
	public BornListResult postBornList(String page, String pagesize,String buildid,String unitid,String sortseq,String eartagsn) {
		BornListResult result = null;
		try {
			parturitionActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(parturitionActionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("page", page);
				body.put("pagesize", pagesize);
				body.put("buildid", buildid);
				body.put("unitid", unitid);
				body.put("sortseq", sortseq);
				body.put("eartagsn", eartagsn);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = parturitionActionClient.postBornList(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("parturitionActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Sends a single pigearid and parses the reply as BornDetailsResult.
	 */
	@Override
	public BornDetailsResult postBornDetails(String pigearid) {
		BornDetailsResult result = null;
		try {
			parturitionActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(parturitionActionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("pigearid", pigearid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = parturitionActionClient.postBornDetails(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("parturitionActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * bornInfo is a string and is nested as quoted text under key bornInfo.
	 */
	@Override
	public BaseResult postBornSave(String bornInfo) {
		BaseResult result = null;
		try {
			parturitionActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(parturitionActionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("bornInfo", bornInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = parturitionActionClient.postBornSave(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("parturitionActionClient : " + e.toString());
		}
		return result;
	}
	
	/**
	 * Location, string paging, sort and ear tag filter are sent as given.
	 */
	@Override
	public WeanningListResult postWeaningList(String buildid, String unitid,
			String page, String pagesize, String sortseq, String eartagsn) {
		WeanningListResult result = null;
		try {
			weaningActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(weaningActionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("buildid", buildid);
				body.put("unitid", unitid);
				body.put("page", page);
				body.put("pagesize", pagesize);
				body.put("sortseq", sortseq);
				body.put("eartagsn", eartagsn);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = weaningActionClient.postWeaningList(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("weaningActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * items is a string value, not a JSON array, so it travels as quoted text beside weight and
	 * weantime.
	 */
	@Override
	public BaseResult postWeaningSave(String weantime, String weight,
			String items) {
		BaseResult result = null;
		try {
			weaningActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(weaningActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("items", items);
				body.put("weight",weight);
				body.put("weantime", weantime);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = weaningActionClient.postWeaningSave(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("weaningActionClient : " + e.toString());
		}
		return result;
	}
	
	/**
	 * pigtype and flag select which reasons are returned.
	 */
	@Override
	public DieOutReasonResult postDieOutReason(String pigtype,String flag) {
		DieOutReasonResult result = null;
		try {
			dieOutActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(dieOutActionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("pigtype", pigtype);
				body.put("flag", flag);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = dieOutActionClient.postDieOutReason(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("dieOutActionClient : " + e.toString());
		}
		return result;
	}
	
	/**
	 * The list is passed as one string and nested under dieOutInfoList as quoted text.
	 */
	@Override
	public BaseResult postDieOutInfoSave(String dieOutInfoList) {
		BaseResult result = null;
		try {
			dieOutActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(dieOutActionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("dieOutInfoList", dieOutInfoList);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = dieOutActionClient.postDieOutInfoSave(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("dieOutActionClient : " + e.toString());
		}
		return result;
	}
	
	/**
	 * salesTempList is one string, and it is nested as quoted text.
	 */
	@Override
	public BaseResult postSalesProTempCreate(String salesTempList) {
		BaseResult result = null;
		try {
			salePigAcionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(salePigAcionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("salesTempList", salesTempList);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = salePigAcionClient.postSalesProTempCreate(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("salePigAcionClient : " + e.toString());
		}
		return result;
	}
	
	/**
	 * Sends only saletype to fetch the temporary sale list.
	 */
	@Override
	public SalesProTempResult postSalesProTempList(String saletype) {
		SalesProTempResult result = null;
		try {
			salePigAcionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(salePigAcionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("saletype", saletype);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = salePigAcionClient.postSalesProTempList(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("salePigAcionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Deletes one temporary entry by saletempid.
	 */
	@Override
	public BaseResult postSalesProTempDelet(String saletempid) {
		BaseResult result = null;
		try {
			salePigAcionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(salePigAcionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("saletempid", saletempid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = salePigAcionClient.postSalesProTempDelet(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("salePigAcionClient : " + e.toString());
		}
		return result;
	}
	
	/**
	 * Sends the same salesTempList string key as the create call, but to the update endpoint.
	 */
	@Override
	public BaseResult postSalesProTempUpdate(String salesTempList) {
		BaseResult result = null;
		try {
			salePigAcionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(salePigAcionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("salesTempList", salesTempList);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = salePigAcionClient.postSalesProTempUpdate(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("salePigAcionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * The method is named postSalesProCreate but calls the client method postSaleProCreate, and it
	 * sends orderInfo as a string.
	 */
	@Override
	public BaseResult postSalesProCreate(String orderInfo) {
		BaseResult result = null;
		try {
			salePigAcionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(salePigAcionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("orderInfo", orderInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = salePigAcionClient.postSaleProCreate(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("salePigAcionClient : " + e.toString());
		}
		return result;
	}
	
	/**
	 * Sends saletype to the check endpoint, and the reply comes back as SalesProTempCheckResult.
	 */
	@Override
	public SalesProTempCheckResult postSalesProTempCheck(String saletype) {
		SalesProTempCheckResult result = null;
		try {
			salePigAcionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(salePigAcionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("saletype", saletype);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = salePigAcionClient.postSalesProTempCheck(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("salePigAcionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Clears temporary entries by saletype rather than by id.
	 */
	@Override
	public BaseResult postSalesProTempDeleteAll(String saletype) {
		BaseResult result = null;
		try {
			salePigAcionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(salePigAcionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("saletype", saletype);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = salePigAcionClient.postSalesProTempDeleteAll(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("salePigAcionClient : " + e.toString());
		}
		return result;
	}
	
	/**
	 * The search parameter is sent under the key companynameortel.
	 */
	@Override
	public CustomervendorListResult postCustomervendorListInfarm(String flag,String search) {
		CustomervendorListResult result = null;
		try {
			customervendorActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(customervendorActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("flag", flag);
				body.put("companynameortel", search);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = customervendorActionClient.postCustomervendorListInfarm(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("customervendorActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * The three fields are sent as strings, and flag is passed through unchanged.
	 */
	@Override
	public BaseResult postAddCustomerVendor(String companyname, String tel,
			String flag) {
		BaseResult result = null;
		try {
			customervendorActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(customervendorActionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("companyname", companyname);
				body.put("tel", tel);
				body.put("flag", flag);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = customervendorActionClient.postAddCustomerVendor(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("customervendorActionClient : " + e.toString());
		}
		return result;
	}
	
	/**
	 * Uses the JSON Content-Encoding value and sends only the MainApp building id.
	 */
	@Override
	public ChangeColumnHavePlanListResult postChangeColumnPlanList() {
		ChangeColumnHavePlanListResult result = null;
		try {
			changeColumnClient.setHeader(HEADER_CONTENT_ENCODING,CONTANT_CODE_JSON);
			setTimeout(changeColumnClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("buildid",mApp.getBuildId());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result=changeColumnClient.postChangeColumnPlanList(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("changeColumnClient:" + e.toString());
		}
		return result;
	}
	
	/**
	 * pagesize is fixed at 20 and sent as a JSON number, as is pageNum, so callers can choose only
	 * the page, not its size.
	 */
	@Override
	public ChangeColumnPigResult postChangeColumnPigList(int pageNum,
			String sortseq, String pigtype, String unitId, String zltype
			,String columnid,String phasestatid,String breedid, String phaseid
			,String search, String contract) {
		ChangeColumnPigResult result = null;
		try {
			changeColumnClient.setHeader(HEADER_CONTENT_ENCODING,CONTANT_CODE_JSON);
			setTimeout(changeColumnClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("pigtype", pigtype);
				body.put("unitid", unitId);
				body.put("sortseq", sortseq);
				// The fixed page size means any change to list length here must also change every
				// caller's paging logic.
				body.put("pagesize", 20);
				body.put("page", pageNum);
				body.put("zltype", zltype);
				body.put("columnid", columnid);
				body.put("phasestatid", phasestatid);
				body.put("breedid", breedid);
				body.put("phaseid", phaseid);
				body.put("search", search);
				body.put("contract", contract);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = changeColumnClient.postChangeColumnPigList(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("changeColumnClient:" + e.toString());
		}
		return result;
	}
	
	/**
	 * Adds the MainApp building id to the phase, plan type and sort values.
	 */
	@Override
	public ChangeColumnPigResult postChangeColumnPigHavePlanDetailList(
			String pigphaseid, String zlplantype, String sortseq) {
		ChangeColumnPigResult result = null;
		try {
			changeColumnClient.setHeader(HEADER_CONTENT_ENCODING,CONTANT_CODE_JSON);
			setTimeout(changeColumnClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("pigphaseid", pigphaseid);
				body.put("zlplantype", zlplantype);
				body.put("buildid",mApp.getBuildId());
				body.put("sortseq", sortseq);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = changeColumnClient.postChangeColumnPigHavePlanDetailsList(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("changeColumnClient:" + e.toString());
		}
		return result;
	}
	
	/**
	 * planId is sent under the lower-case key planid.
	 */
	@Override
	public BaseResult postChangeColumnPigPlanDelect(String planId) {
		BaseResult result = null;
		try {
			changeColumnClient.setHeader(HEADER_CONTENT_ENCODING,CONTANT_CODE_JSON);
			setTimeout(changeColumnClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("planid",planId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = changeColumnClient.postChangeColumnPigPlanDelect(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("changeColumnClient:" + e.toString());
		}
		return result;
	}


	/**
	 * The list of PigSaveHaveEarInfo is converted by JacksonUtil.toListJson, and whatever that
	 * returns is stored under key list.
	 */
	@Override
	public BaseResult postChangeColumnPigEarSave(
			List<PigSaveHaveEarInfo> list,String pigBreedsId, String pigPhaseId) {
		BaseResult result = null;
		try {
			changeColumnClient.setHeader(HEADER_CONTENT_ENCODING,CONTANT_CODE_JSON);
			setTimeout(changeColumnClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("list", jUtils.toListJson(list));
				body.put("pigBreedsId",pigBreedsId);
				body.put("pigPhaseId", pigPhaseId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = changeColumnClient.postChangeColumnPigEarSave(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("changeColumnClient:" + e.toString());
		}
		return result;
	}
	
	/**
	 * Although named for born days, this calls the client's postChangeColumnBatchData with a batch
	 * id and the movitems list. It uses CONTANT_CODE, unlike the list calls above it on the same
	 * client.
	 */
	@Override
	public ChangeColumnBatchSaveDataResult postShowPigBornDays(String batchid,
			List<PigSaveBatchInfo> list) {
		ChangeColumnBatchSaveDataResult result = null;
		try {
			changeColumnClient.setHeader(HEADER_CONTENT_ENCODING,CONTANT_CODE);
			setTimeout(changeColumnClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("batchid",batchid);
				body.put("movitems", jUtils.toListJson(list));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = changeColumnClient.postChangeColumnBatchData(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("changeColumnClient:" + e.toString());
		}
		return result;
	}
	
	/**
	 * borndays is an int sent as a JSON number, and movitems holds the converted PigSaveBatchInfo
	 * list.
	 */
	@Override
	public BaseResult postChangeColumnPigBatchSave(String isnewbatch, String batchid, 
			int borndays, String columnid, List<PigSaveBatchInfo> list,
			String pigBreedsId, String pigPhaseId) {
		BaseResult result = null;
		try {
			changeColumnClient.setHeader(HEADER_CONTENT_ENCODING,CONTANT_CODE);
			setTimeout(changeColumnClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("isnewbatch",isnewbatch);
				body.put("batchid",batchid);
				body.put("borndays", borndays);
				body.put("columnid", columnid);
				body.put("pigBreedsId", pigBreedsId);
				body.put("pigPhaseId", pigPhaseId);
				body.put("movitems", jUtils.toListJson(list));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = changeColumnClient.postChangeColumnPigBatchSave(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("changeColumnClient:" + e.toString());
		}
		return result;
	}
	
	/**
	 * Empty-body lookup of the farm's users through the user client.
	 */
	@Override
	public UserListResult postUserList() {
		UserListResult result = null;
		try {
			userActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(userActionClient, 30000);
			result = userActionClient.postUserList(Constant.URL, setRequestDate(new JSONObject()));
		} catch (Exception e) {
			utils.debug("userActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * roleids and buildids are nested as JSON arrays, and isadmin goes out as a JSON true or
	 * false.
	 */
	@Override
	public BaseResult postAddUser(String realname, String tel, JSONArray roleids,
			JSONArray buildids, boolean isadmin) {
		BaseResult result = null;
		try {
			userActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(userActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("realname", realname);
				body.put("tel", tel);
				body.put("roleids", roleids);
				body.put("buildids", buildids);
				body.put("isadmin", isadmin);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = userActionClient.postAddUser(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("userActionClient:" + e.toString());
		}
		return result;
	}

	/**
	 * Same fields as postAddUser, plus userid to select the user being updated.
	 */
	@Override
	public BaseResult postUpdateUser(String userid, String realname,
			String tel, JSONArray roleids, JSONArray buildids, boolean isadmin) {
		BaseResult result = null;
		try {
			userActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(userActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("userid", userid);
				body.put("realname", realname);
				body.put("tel", tel);
				body.put("roleids", roleids);
				body.put("buildids", buildids);
				body.put("isadmin", isadmin);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = userActionClient.postUpdateUser(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("userActionClient:" + e.toString());
		}
		return result;
	}

	/**
	 * deleteuserids is a single string, so several ids must already be joined by the caller.
	 */
	@Override
	public BaseResult postDelUser(String deleteuserids) {
		BaseResult result = null;
		try {
			userActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(userActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("deleteuserids", deleteuserids);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = userActionClient.postDelUser(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("userActionClient:" + e.toString());
		}
		return result;
	}

	/**
	 * Empty-body request that lists the roles.
	 */
	@Override
	public RoleListResult postRoleList() {
		RoleListResult result = null;
		try {
			userActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(userActionClient, 30000);
			result = userActionClient.postRoleList(Constant.URL, setRequestDate(new JSONObject()));
		} catch (Exception e) {
			utils.debug("userActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * treeids is nested as a JSON array beside the role name.
	 */
	@Override
	public BaseResult postInsertRole(String rolename, JSONArray treeids) {
		BaseResult result = null;
		try {
			userActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(userActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("rolename", rolename);
				body.put("treeids", treeids);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = userActionClient.postInsertRole(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("userActionClient:" + e.toString());
		}
		return result;
	}

	/**
	 * Adds roleid to the fields sent by postInsertRole.
	 */
	@Override
	public BaseResult postUpdateRole(String roleid, String rolename,
			JSONArray treeids) {
		BaseResult result = null;
		try {
			userActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(userActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("roleid", roleid);
				body.put("rolename", rolename);
				body.put("treeids", treeids);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = userActionClient.postUpdateRole(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("userActionClient:" + e.toString());
		}
		return result;
	}

	/**
	 * Deletes one role by its id.
	 */
	@Override
	public BaseResult postDelRole(String roleid) {
		BaseResult result = null;
		try {
			userActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(userActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("roleid", roleid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = userActionClient.postDelRole(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("userActionClient:" + e.toString());
		}
		return result;
	}

	/**
	 * Sends a single userid and returns UserDetailResult.
	 */
	@Override
	public UserDetailResult postUserInfo(String userid) {
		UserDetailResult result = null;
		try {
			userActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(userActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("userid", userid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = userActionClient.postUserInfo(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("userActionClient:" + e.toString());
		}
		return result;
	}

	/**
	 * Sends a single roleid and returns RoleDetailResult.
	 */
	@Override
	public RoleDetailResult postRoleDetail(String roleid) {
		RoleDetailResult result = null;
		try {
			userActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(userActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("roleid", roleid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = userActionClient.postRoleDetail(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("userActionClient:" + e.toString());
		}
		return result;
	}

	/**
	 * Empty-body request, returned as TreeListResult.
	 */
	@Override
	public TreeListResult postPadTreeList() {
		TreeListResult result = null;
		try {
			userActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(userActionClient, 30000);
			result = userActionClient.postPadTreeList(Constant.URL, setRequestDate(new JSONObject()));
		} catch (Exception e) {
			utils.debug("userActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Sends the sale type and the date range strings exactly as the caller formats them.
	 */
	@Override
	public SalesPigAnalyticalResult postSalesPigAnalytica(String saletype,
			String startdate, String enddate) {
		SalesPigAnalyticalResult result = null;
		try {
			salePigAcionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(salePigAcionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("saletype", saletype);
				body.put("startdate", startdate);
				body.put("enddate", enddate);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = salePigAcionClient.postSalesPigAnalytica(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("salePigAcionClient : " + e.toString());
		}
		return result;
	}
	
	/**
	 * Sends the MainApp building id together with the time range and phase filter.
	 */
	@Override
	public PlaguePreventionListResult postfyPlanList(String starttime, String endtime, String pigphaseid) {
		PlaguePreventionListResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("buildid", mApp.getBuildId());
				body.put("starttime", starttime);
				body.put("endtime", endtime);
				body.put("pigphaseid", pigphaseid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = plagueClient.postfyPlanList(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Paging ints are converted to strings, while isbatch stays a JSON number; both conversions
	 * are fixed by this code, not by the caller.
	 */
	@Override
	public PlaguePreventionDetailResult postfyPlanDetail(String pigphaseid,
			String matgroupid, String useunit, String usemethoddes,
			String usequantity, int page, int pagesize, String startTime,
			String endTime, String cycleTypeId, int isbatch) {
		PlaguePreventionDetailResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("buildid", mApp.getBuildId());
				body.put("pigphaseid", pigphaseid);
				body.put("matgroupid", matgroupid);
				body.put("useunit", useunit);
				body.put("usemethoddes", usemethoddes);
				body.put("usequantity", usequantity);
				body.put("page", page+"");
				body.put("pagesize", pagesize+"");
				body.put("starttime", startTime);
				body.put("endtime", endTime);
				body.put("cycleTypeId", cycleTypeId);
				body.put("isbatch", isbatch);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = plagueClient.postfyPlanDetail(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}

	/**
	 * pigear is nested as a JSON array beside a remark string.
	 */
	@Override
	public BaseResult postfyPlanRevoke(JSONArray pigear,String remark) {
		BaseResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("pigear", pigear);
				body.put("remark", remark);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = plagueClient.postfyPlanRevoke(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}

	/**
	 * planids is nested as a JSON array and is the only body key.
	 */
	@Override
	public BaseResult postfyPlanBatchSave(JSONArray planids) {
		BaseResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("planids", planids);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = plagueClient.postfyPlanBatchSave(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Unlike postfyPlanBatchSave, this identifies the records by the pigear array.
	 */
	@Override
	public BaseResult postFyPlanBatchSaveByEar(JSONArray pigear) {
		BaseResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("pigear", pigear);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = plagueClient.postFyPlanBatchSaveByEar(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Sends the same filter keys as postfyPlanDetail without page and pagesize, plus the MainApp
	 * building id.
	 */
	@Override
	public BaseResult postallFyPlanSave(String pigphaseid, String matgroupid,
			String useunit, String usemethoddes, String usequantity,
			String starttime, String endtime, String cycleTypeId, int isbatch) {
		BaseResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("buildid", mApp.getBuildId());
				body.put("pigphaseid", pigphaseid);
				body.put("matgroupid", matgroupid);
				body.put("useunit", useunit);
				body.put("usemethoddes", usemethoddes);
				body.put("usequantity", usequantity);
				body.put("starttime", starttime);
				body.put("endtime", endtime);
				body.put("cycleTypeId", cycleTypeId);
				body.put("isbatch", isbatch);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = plagueClient.postallFyPlanSave(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}

	/**
	 * xhdate is a string and batchids a JSON array.
	 */
	@Override
	public BaseResult postreserveFyPlan(String xhdate, JSONArray batchids) {
		BaseResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("xhdate", xhdate);
				body.put("batchids", batchids);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = plagueClient.postreserveFyPlan(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}
	
	/**
	 * Empty-body request whose reply is parsed as MatgroupListResult.
	 */
	@Override
	public MatgroupListResult postfyTypeInUse() {
		MatgroupListResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			result = plagueClient.postfyTypeInUse(Constant.URL, setRequestDate(new JSONObject()));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Same empty-body shape and result type as postfyTypeInUse, but a different endpoint.
	 */
	@Override
	public MatgroupListResult postfyTypeInCustom() {
		MatgroupListResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			result = plagueClient.postfyTypeInCustom(Constant.URL, setRequestDate(new JSONObject()));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Sends only the new type's description.
	 */
	@Override
	public BaseResult postinsertFyType(String matgroupdes) {
		BaseResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("matgroupdes", matgroupdes);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = plagueClient.postinsertFyType(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Six string fields, including a single farmBuildId, keep the caller's camel-case keys.
	 */
	@Override
	public EmergencyListResult postEmergencyEpidemic(String createDate,
			String matGroupId, String useQuantity, String matUnitId,
			String farmBuildId, String pigPhaseId) {
		EmergencyListResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("createDate", createDate);
				body.put("matGroupId", matGroupId);
				body.put("useQuantity", useQuantity);
				body.put("matUnitId", matUnitId);
				body.put("farmBuildId", farmBuildId);
				body.put("pigPhaseId", pigPhaseId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = plagueClient.postEmergencyEpidemic(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}
	
	/**
	 * The body is identical to postEmergencyEpidemic, and only the client endpoint differs.
	 */
	@Override
	public EmergencyListResult postEmergencyList(String createDate,
			String matGroupId, String useQuantity, String matUnitId,
			String farmBuildId, String pigPhaseId) {
		EmergencyListResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("createDate", createDate);
				body.put("matGroupId", matGroupId);
				body.put("useQuantity", useQuantity);
				body.put("matUnitId", matUnitId);
				body.put("farmBuildId", farmBuildId);
				body.put("pigPhaseId", pigPhaseId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = plagueClient.postEmergencyList(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Unlike the two calls above, buildings are sent as the farmBuildIds JSON array.
	 */
	@Override
	public BaseResult postEmergencySave(String createDate, String matGroupId,
			String useQuantity, String matUnitId, JSONArray farmBuildIds,String pigPhaseId) {
		BaseResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("createDate", createDate);
				body.put("matGroupId", matGroupId);
				body.put("useQuantity", useQuantity);
				body.put("matUnitId", matUnitId);
				body.put("farmBuildIds", farmBuildIds);
				body.put("pigPhaseId", pigPhaseId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = plagueClient.postEmergencySave(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}

	/**
	 * The building id comes from the caller, not from MainApp.
	 */
	@Override
	public PlaguePreventionpHBListResult posthbPigList(String buildid) {
		PlaguePreventionpHBListResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("buildid", buildid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = plagueClient.posthbPigList(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Empty-body request for the phase list.
	 */
	@Override
	public PigPhaseListResult postpigPhases() {
		PigPhaseListResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			result = plagueClient.postpigPhases(Constant.URL, setRequestDate(new JSONObject()));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Filters the settings list by pig phase and flag.
	 */
	@Override
	public EpidemicSetListResult postEpidemicSetList(String pigphaseid,String flag) {
		EpidemicSetListResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("pigphaseid", pigphaseid);
				body.put("flag", flag);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = plagueClient.postEpidemicSetList(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Empty-body request for the setting parameters.
	 */
	@Override
	public EpidemicSetParmsResult postepidemicSetParms() {
		EpidemicSetParmsResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			result = plagueClient.postepidemicSetParms(Constant.URL, setRequestDate(new JSONObject()));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Deletes one setting identified by busid.
	 */
	@Override
	public BaseResult postdelEpidemicSet(String busid) {
		BaseResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("busid", busid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = plagueClient.postdelEpidemicSet(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}

	/**
	 * epidemic is one string, nested as quoted text.
	 */
	@Override
	public BaseResult postepidemicSetAdd(String epidemic) {
		BaseResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("epidemic", epidemic);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = plagueClient.postepidemicSetAdd(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Sends the same epidemic string key as postepidemicSetAdd, but to the update endpoint.
	 */
	@Override
	public BaseResult postepidemicSetUpdate(String epidemic) {
		BaseResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("epidemic", epidemic);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = plagueClient.postepidemicSetUpdate(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Fetches one setting by busid.
	 */
	@Override
	public EpidemicSetDetailResult postepidemicSetDetail(String busid) {
		EpidemicSetDetailResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("busid", busid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = plagueClient.postepidemicSetDetail(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}

	/**
	 * busfeqids is a JSON array and day a string.
	 */
	@Override
	public BaseResult postfyAdvance(JSONArray busfeqids, String day) {
		BaseResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("busfeqids", busfeqids);
				body.put("day", day);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = plagueClient.postfyAdvance(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Empty-body request for the current setting.
	 */
	@Override
	public EpidemicSetResult postepidemicSet() {
		EpidemicSetResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			result = plagueClient.postepidemicSet(Constant.URL, setRequestDate(new JSONObject()));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}

	/**
	 * All four day counts are sent as strings, not numbers.
	 */
	@Override
	public BaseResult postupdateEpidemicSet(String matinglastday,
			String afterabortionday, String postpartumday, String prenatalday) {
		BaseResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("matinglastday", matinglastday);
				body.put("afterabortionday", afterabortionday);
				body.put("postpartumday", postpartumday);
				body.put("prenatalday", prenatalday);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = plagueClient.postupdateEpidemicSet(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Same keys as postfyAdvance, plus the MainApp building id.
	 */
	@Override
	public FyAdvanceDetailResult postfyAdvanceDetail(JSONArray busfeqids, String day) {
		FyAdvanceDetailResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("busfeqids", busfeqids);
				body.put("day", day);
				body.put("buildid", mApp.getBuildId());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = plagueClient.postfyAdvanceDetail(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}
	
	/**
	 * Empty-body request, returned as EpidemicNoticeResult.
	 */
	@Override
	public EpidemicNoticeResult postepidemicNotice() {
		EpidemicNoticeResult result = null;
		try {
			plagueClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(plagueClient, 30000);
			result = plagueClient.postepidemicNotice(Constant.URL, setRequestDate(new JSONObject()));
		} catch (Exception e) {
			utils.debug("plagueClient : " + e.toString());
		}
		return result;
	}

	/**
	 * The catch block is empty, so any failure returns null without a debug log entry.
	 */
	@Override
	public MainProduceAndErrorResult postProduceAndError() {
		MainProduceAndErrorResult result = null;
		try {
			mClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(mClient, 30000);
			result = mClient.postMainProduceAndError(Constant.URL,
					setRequestDate(new JSONObject()));
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * dwFlg is sent as dwflg and page as a JSON number. As in postProduceAndError, a failure
	 * returns null without logging.
	 */
	@Override
	public WeekPlanResult postDailyAndWeekly(String dwFlg, int page) {
		WeekPlanResult result = null;
		try {
			mClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(mClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("dwflg", dwFlg);
				body.put("page", page);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = mClient.postDailyAndWeekly(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Empty-body request through commonActionClient, returned as CommonFarmInfoResult.
	 */
	@Override
	public CommonFarmInfoResult postFarmInfo() {
		CommonFarmInfoResult result = null;
		try {
			commonActionClient
					.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(commonActionClient, 30000);
			result = commonActionClient.postFarmInfo(Constant.URL,
					setRequestDate(new JSONObject()));
		} catch (Exception e) {
			utils.debug("commonActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * module is a fixed literal, the same value postversionUpdate and postLogin send.
	 */
	@Override
	public MainMarterialAndBannerResult postMarterialAndBanner() {
		MainMarterialAndBannerResult result = null;
		try {
			mClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(mClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("module", "zhuzhibao");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = mClient.postMainMarterialAndBanner(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("MainClient : " + e.toString());
		}
		return result;
	}

	/**
	 * The device token is read from the static Constant.device_token. If it is null, org.json
	 * omits the key and the body is sent empty.
	 */
	@Override
	public BaseResult postUMengPushBind() {
		BaseResult result = null;
		try {
			mClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(mClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("devicetoken", Constant.device_token);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = mClient.postUMengBind(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("MainClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Sends an empty body, so the request carries only the session head.
	 */
	@Override
	public BaseResult postUMengPushUnBind() {
		BaseResult result = null;
		try {
			mClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(mClient, 30000);
			result = mClient.postUMengUnBind(Constant.URL,
					setRequestDate(new JSONObject()));
		} catch (Exception e) {
			utils.debug("MainClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Sends only day, through the pregnancy client's postCreatePregNacyPlan.
	 */
	@Override
	public BaseResult postCreatPregnacyPlan(String day) {
		BaseResult result = null;
		try {
			pregnancyActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(pregnancyActionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("day", day);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = pregnancyActionClient.postCreatePregNacyPlan(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("pregnancyActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * The old and new passwords go in the body next to the full session head from setRequestDate.
	 */
	@Override
	public BaseResult postUpdatePassWord(String oldpwd, String newpwd) {
		BaseResult result = null;
		try {
			userActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(userActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("oldpwd", oldpwd);
				body.put("newpwd", newpwd);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = userActionClient.postUpdatePassword(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("userActionClient:" + e.toString());
		}
		return result;
	}

	/**
	 * The empty body is built explicitly but never filled, so only the session head is sent.
	 */
	@Override
	public FarmListResult postUserFarmList() {
		FarmListResult result = null;
		try {
			userActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(userActionClient, 30000);
			JSONObject body = new JSONObject();
			result = userActionClient.postUserFarmList(Constant.URL,
					setRequestDate(body));
		} catch (Exception e) {
			utils.debug("userActionClient:" + e.toString());
		}
		return result;
	}

	/**
	 * The head still carries the farm id MainApp holds when this request is built; updating
	 * MainApp afterwards is left to the caller.
	 */
	@Override
	public ChangeFarmResult postChangeFarm(String pigfarmid) {
		ChangeFarmResult result = null;
		try {
			commonActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(commonActionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("pigfarmid", pigfarmid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = commonActionClient.postChangeFarm(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("commonActionClient:" + e.toString());
		}
		return result;
	}

	/**
	 * The flag selects the list, and the request goes through the user client.
	 */
	@Override
	public FarmSetDieErrorListResult postFarmSetDieErrorList(String flag) {
		FarmSetDieErrorListResult result = null;
		try {
			userActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(userActionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("flag", flag);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = userActionClient.postFarmSetDieErrorList(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("userActionClient:" + e.toString());
		}
		return result;
	}

	/**
	 * params is nested as a JSON array beside the flag.
	 */
	@Override
	public BaseResult postUdpateFarmSetDieError(JSONArray params,String flag) {
		BaseResult result = null;
		try {
			userActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(userActionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("params", params);
				body.put("flag", flag);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = userActionClient.postUdpateFarmSetDieError(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("userActionClient:" + e.toString());
		}
		return result;
	}

	/**
	 * type selects the report: 1 calls postAbnormalProReport and 2 calls postSwinaTtReport, both
	 * with an empty body. Any other value, such as 3, sends nothing and returns null after the
	 * header and timeout have been set.
	 */
	@Override
	public BoarEliminateResult postBoarEliminate(int type) {
		try {
			reportClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(reportClient, 30000);
			// Each branch returns directly, so falling out of the if chain reaches the final
			// return null.
			if (type == 1) {
				return reportClient.postAbnormalProReport(Constant.URL, setRequestDate(new JSONObject()));
			} else if (type == 2) {
				return  reportClient.postSwinaTtReport(Constant.URL, setRequestDate(new JSONObject()));
				}
		} catch (Exception e) {
			utils.debug("userActionClient:" + e.toString());
		}
		return null;
	}

	/**
	 * page and pagesize are sent as JSON numbers, and the body is logged before sending.
	 */
	@Override
	public OperationListResult postOperationItemReport(String pigearid, int page, int pagesize) {
		OperationListResult result = null;
		try {
			reportClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(reportClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("pigearid", pigearid);
				body.put("page", page);
				body.put("pagesize", pagesize);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			utils.debug("request", body.toString());
			result = reportClient.postOperationItemReport(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("reportClient:" + e.toString());
		}
		return result;
	}

	/**
	 * The record id is an int and goes out as a JSON number.
	 */
	@Override
	public BaseResult postRevocation(int oprecordearid) {
		BaseResult result = null;
		try {
			reportClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(reportClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("oprecordearid", oprecordearid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = reportClient.postRevocation(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("reportClient:" + e.toString());
		}
		return result;
	}

	/**
	 * Empty-body request through the ear tag client's postPigBreedsList.
	 */
	@Override
	public PigBrddesResult postPigBreeds() {
		PigBrddesResult result = null;
		try {
			earTagEntryActionClient.setHeader(HEADER_CONTENT_ENCODING,
					CONTANT_CODE);
			setTimeout(earTagEntryActionClient, 30000);
			
			result = earTagEntryActionClient.postPigBreedsList(
					Constant.URL, setRequestDate(new JSONObject()));
		} catch (Exception e) {
			utils.debug("earTagEntryActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * The singular parameter is sent under the plural key pigbreedsids, so a caller wanting
	 * several ids must join them into this one string.
	 */
	@Override
	public BaseResult postAddPigBreeds(String pigbreedsid) {
		BaseResult result = null;
		try {
			earTagEntryActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(earTagEntryActionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("pigbreedsids", pigbreedsid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = earTagEntryActionClient.postAddPigBreeds(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("earTagEntryActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Sends the ear id and the new tag text.
	 */
	@Override
	public BaseResult postUpdateEarTag(String pigearid, String neweartag) {
		BaseResult result = null;
		try {
			earTagEntryActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(earTagEntryActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("pigearid", pigearid);
				body.put("neweartag", neweartag);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = earTagEntryActionClient.postUpdateEarTag(
					Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("earTagEntryActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * farmSet is one string, nested as quoted text.
	 */
	@Override
	public BaseResult postUpdateFarmSet(String farmSet) {
		BaseResult result = null;
		try {
			userActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(userActionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("farmSet", farmSet);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = userActionClient.postUpdateFarmSet(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("userActionClient:" + e.toString());
		}
		return result;
	}
	
	/**
	 * The building id comes from the caller here, not from MainApp.
	 */
	@Override
	public SearRutHansEarResult postSearRutHansEar(String buildid) {
		SearRutHansEarResult result = null;
		try {
			rutActionClient.setHeader(HEADER_CONTENT_ENCODING,CONTANT_CODE);
			setTimeout(rutActionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("buildid", buildid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = rutActionClient.postSearRutHansEar(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("rutActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Returns the same EarPigPhaseResult type as postEarTagPhase, but with an empty body and
	 * through the batch client.
	 */
	@Override
	public EarPigPhaseResult postBatchPigPhase() {
		EarPigPhaseResult result = null;
		try {
			batchActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(batchActionClient, 30000);
			
			result = batchActionClient.postBatchPigPhase(
					Constant.URL, setRequestDate(new JSONObject()));
		} catch (Exception e) {
			utils.debug("batchActionClient : " + e.toString());
		}
		return result;
	}
	
	/**
	 * module and city are both passed in by the caller.
	 */
	@Override
	public HomePageInfoResult postHomePageInfo(String module,String city) {
		HomePageInfoResult result  = null;
		try {
			homeActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(homeActionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("module", module);
				body.put("city", city);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = homeActionClient.postHomePageInfo(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("homeActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Sends the flag and date range, and logs the body before sending.
	 */
	@Override
	public DailyAndWeeklyListResult postDailyAndWeeklyList(String dwflg,String starttime,String endtime) {
		DailyAndWeeklyListResult result = null;
		try {
			reportClient.setHeader(HEADER_CONTENT_ENCODING,CONTANT_CODE);
			setTimeout(reportClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("dwflg", dwflg);
				body.put("starttime", starttime);
				body.put("endtime", endtime);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			utils.debug("request", body.toString());
			result = reportClient.postDailyAndWeeklyList(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("reportClient:" + e.toString());
		}
		return result;
	}

	/**
	 * Keys keep camel case (pigEarId, batchItemId), while postSavePigCardRemark uses lower-case
	 * pigearid and batchitemid.
	 */
	@Override
	public PigCardRemarkResult postPigCardRemarkList(String pigEarId, String batchItemId) {
			PigCardRemarkResult result = null;
		try {
			cardActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(cardActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("pigEarId", pigEarId);
				body.put("batchItemId", batchItemId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			utils.debug("request", body.toString());
			result = cardActionClient.postPigCardRemarkList(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("cardActionClient:" + e.toString());
		}
		return result;
	}

	/**
	 * Six string fields. businessDate is sent under the lower-case key businessdate, and isdel is
	 * passed through unchanged.
	 */
	@Override
	public BaseResult postSavePigCardRemark(String remarkid, String remark, String pigearid,
			String batchitemid,String isdel,String businessDate) {
		BaseResult result = null;
		try {
			cardActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(cardActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("remarkid", remarkid);
				body.put("remark", remark);
				body.put("pigearid", pigearid);
				body.put("batchitemid", batchitemid);
				body.put("isdel", isdel);
				body.put("businessdate", businessDate);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			utils.debug("request", body.toString());
			result = cardActionClient.postSavePigCardRemark(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("cardActionClient:" + e.toString());
		}
		return result;
	}

	/**
	 * Empty-body request, returned as AddSaleCommonResult.
	 */
	@Override
	public AddSaleCommonResult postAddSaleInfoCommon() {
		AddSaleCommonResult result = null;
		try {
			salePigAcionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(salePigAcionClient, 30000);
			result = salePigAcionClient.postAddSaleInfoCommon(Constant.URL, setRequestDate(new JSONObject()));
		} catch (Exception e) {
			utils.debug("salePigAcionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Nine strings, including sourceImags, are sent as given, and null values are omitted.
	 */
	@Override
	public BaseResult postSubmitSaleInfo(String feedModeId, String carSeatId, String weighModelId,
			String standId, String saleNum, String wantPrice, String avgWeight, String pigCategoryId, String sourceImags) {
		BaseResult result = null;
		try {
			salePigAcionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(salePigAcionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("feedModeId", feedModeId);
				body.put("carSeatId", carSeatId);
				body.put("weighModelId", weighModelId);
				body.put("standId", standId);
				body.put("saleNum", saleNum);
				body.put("wantPrice", wantPrice);
				body.put("avgWeight", avgWeight);
				body.put("pigCategoryId", pigCategoryId);
				body.put("sourceImags", sourceImags);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = salePigAcionClient.postSubmitSaleInfo(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("salePigAcionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Empty-body request, returned as SaleHeadLIstResult.
	 */
	@Override
	public SaleHeadLIstResult postSaleHeadList() {
		SaleHeadLIstResult result= null;
		try {
			salePigAcionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(salePigAcionClient, 30000);
			result = salePigAcionClient.postSaleHeadList(Constant.URL, setRequestDate(new JSONObject()));
		} catch (Exception e) {
			utils.debug("salePigAcionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Empty-body request, returned as SourceListResult.
	 */
	@Override
	public SourceListResult postSourceList() {
		SourceListResult result = null;
		try {
			salePigAcionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(salePigAcionClient, 30000);
			result = salePigAcionClient.postSourceList(Constant.URL, setRequestDate(new JSONObject()));
		} catch (Exception e) {
			utils.debug("salePigAcionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Sends only the city.
	 */
	@Override
	public SalesIndexResult postSalesIndex(String city) {
		SalesIndexResult result = null;
		try {
			salePigAcionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(salePigAcionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("city", city);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = salePigAcionClient.postSalesIndex(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("salePigAcionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Does not use the requestData envelope or set a header or timeout, so this call runs with
	 * whatever request factory commonActionClient last had. Token, user id and the file are sent
	 * as three separate map entries.
	 */
	@Override
	public UploadPhotoResult postUPloadPhoto(String path) {
		UploadPhotoResult result = null;
		try {
			File file =new File(path);
			MultiValueMap<String, Object> map = new LinkedMultiValueMap<String, Object>();
			// Token and user id come from MainApp at call time. They are added as plain values
			// because this request has no JSON head.
			map.add("token", mApp.getToken());
			map.add("userId", mApp.getUserid());
			// FileSystemResource wraps the absolute path. Reading the file is left to the client
			// when the request is written.
			map.add("file", new FileSystemResource(file.getAbsoluteFile()));
			result = commonActionClient.postUPloadPhoto(Constant.URL, map);
		} catch (Exception e) {
			utils.debug("commonActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Uses the login head, so no session is attached, and builds the envelope inline in the same
	 * way as postVerficationCode.
	 */
	@Override
	public BaseResult postSendVerficationCode(String tel) {
		BaseResult result = null;
		try {
			commonActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(commonActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("tel", tel);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			MultiValueMap<String, Object> map = new LinkedMultiValueMap<String, Object>();
			JSONObject js = new JSONObject();
			try {
				js.put("head", getLoginHead());
				js.put("body", body);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			map.add("requestData", js.toString());
			
			result = commonActionClient.postSendVerficationCode(Constant.URL, map);
		} catch (Exception e) {
			utils.debug("commonActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Unlike the other verification calls, this goes through setRequestDate and so carries the
	 * full session head.
	 */
	@Override
	public BaseResult postVerificationCode(String mobile,
			String verification) {
		BaseResult result = null;
		try {
			commonActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(commonActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("mobile", mobile);
				body.put("verification", verification);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = commonActionClient.postVerificationCode(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("commonActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * farmInfo is one string nested as quoted text, and the full session head is sent with it.
	 */
	@Override
	public BaseResult postRegisterFarmUser(String farmInfo) {
		BaseResult result = null;
		try {
			commonActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(commonActionClient, 30000);
			JSONObject body = new JSONObject();
			try {
				body.put("farmInfo", farmInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = commonActionClient.postRegisterFarmUser(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("commonActionClient : " + e.toString());
		}
		return result;
	}

	/**
	 * Deletes an ear tag through the die-out client, sending pigEarId in camel case.
	 */
	@Override
	public BaseResult postDelPigEarTag(String pigEarId) {
		BaseResult result = null;
		try {
			dieOutActionClient.setHeader(HEADER_CONTENT_ENCODING, CONTANT_CODE);
			setTimeout(dieOutActionClient, 30000);
			JSONObject body  = new JSONObject();
			try {
				body.put("pigEarId", pigEarId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = dieOutActionClient.postDelPigEarTag(Constant.URL, setRequestDate(body));
		} catch (Exception e) {
			utils.debug("dieOutActionClient : " + e.toString());
		}
		return result;
	}

	
}
