/*
 * Holds twenty-six epidemicPreventionAction posts, the most of any client here. They cover fyPlan
 * lists, details, revokes and saves; fy types; emergency lists and saves; hb pig and phase lists;
 * epidemic settings; and fyAdvance and notices. Each call posts the form map after the url prefix
 * and reads a JSON reply. Several pairs of actions share one result type, and every write returns
 * a plain BaseResult, so the annotation path is often the only thing that tells two similar
 * methods apart.
 */
package com.alnevia.pigbaby.net.client;

import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.EmergencyListResult;
import com.alnevia.pigbaby.net.result.EpidemicNoticeResult;
import com.alnevia.pigbaby.net.result.EpidemicSetDetailResult;
import com.alnevia.pigbaby.net.result.EpidemicSetListResult;
import com.alnevia.pigbaby.net.result.EpidemicSetParmsResult;
import com.alnevia.pigbaby.net.result.EpidemicSetResult;
import com.alnevia.pigbaby.net.result.FyAdvanceDetailResult;
import com.alnevia.pigbaby.net.result.MatgroupListResult;
import com.alnevia.pigbaby.net.result.PigPhaseListResult;
import com.alnevia.pigbaby.net.result.PlaguePreventionDetailResult;
import com.alnevia.pigbaby.net.result.PlaguePreventionListResult;
import com.alnevia.pigbaby.net.result.PlaguePreventionpHBListResult;

import org.androidannotations.rest.spring.annotations.Accept;
import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientHeaders;
import org.androidannotations.rest.spring.api.RestClientSupport;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.util.MultiValueMap;

/**
 * The committed EpidemicPreventionActionClient_ implements this interface; each path below is
 * the one it posts to.
 */
@Rest(converters = { FormHttpMessageConverter.class,
		MappingJackson2HttpMessageConverter.class })
public interface EpidemicPreventionActionClient extends RestClientErrorHandling,
		RestClientSupport, RestClientHeaders {

	// The list and detail calls return PlaguePreventionListResult and
	// PlaguePreventionDetailResult, while their action names use fyPlan.
	@Post("{url}epidemicPreventionAction!fyPlanList?")
	@Accept("application/json")
	PlaguePreventionListResult postfyPlanList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}epidemicPreventionAction!fyPlanDetail?")
	@Accept("application/json")
	PlaguePreventionDetailResult postfyPlanDetail(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}epidemicPreventionAction!fyPlanRevoke?")
	@Accept("application/json")
	BaseResult postfyPlanRevoke(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// This batch save and the ByEar variant below post to separate actions. Their method names
	// also differ in case (postfyPlanBatchSave, postFyPlanBatchSaveByEar), so callers must match
	// the exact spelling.
	@Post("{url}epidemicPreventionAction!fyPlanBatchSave?")
	@Accept("application/json")
	BaseResult postfyPlanBatchSave(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}epidemicPreventionAction!fyPlanBatchSaveByEar?")
	@Accept("application/json")
	BaseResult postFyPlanBatchSaveByEar(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// allFyPlanSave and reserveFyPlan return only BaseResult as well, so a caller learns whether
	// the call succeeded but gets no new data from it.
	@Post("{url}epidemicPreventionAction!allFyPlanSave?")
	@Accept("application/json")
	BaseResult postallFyPlanSave(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}epidemicPreventionAction!reserveFyPlan?")
	@Accept("application/json")
	BaseResult postreserveFyPlan(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// fyTypeInUse and fyTypeInCustom share MatgroupListResult, so both type lists decode into the
	// same structure.
	@Post("{url}epidemicPreventionAction!fyTypeInUse?")
	@Accept("application/json")
	MatgroupListResult postfyTypeInUse(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}epidemicPreventionAction!fyTypeInCustom?")
	@Accept("application/json")
	MatgroupListResult postfyTypeInCustom(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}epidemicPreventionAction!insertFyType?")
	@Accept("application/json")
	BaseResult postinsertFyType(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// emergencyEpidemic and emergencyList post to different actions but both decode into
	// EmergencyListResult.
	@Post("{url}epidemicPreventionAction!emergencyEpidemic?")
	@Accept("application/json")
	EmergencyListResult postEmergencyEpidemic(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}epidemicPreventionAction!emergencyList?")
	@Accept("application/json")
	EmergencyListResult postEmergencyList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}epidemicPreventionAction!emergencySave?")
	@Accept("application/json")
	BaseResult postEmergencySave(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// The reply type is PlaguePreventionpHBListResult, spelled as here.
	@Post("{url}epidemicPreventionAction!hbPigList?")
	@Accept("application/json")
	PlaguePreventionpHBListResult posthbPigList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}epidemicPreventionAction!pigPhases?")
	@Accept("application/json")
	PigPhaseListResult postpigPhases(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// epidemicSetList, epidemicSetParms, delEpidemicSet, epidemicSetAdd, epidemicSetUpdate and
	// epidemicSetDetail form one family. The list, params and detail calls have their own result
	// types, and the three writes return BaseResult.
	@Post("{url}epidemicPreventionAction!epidemicSetList?")
	@Accept("application/json")
	EpidemicSetListResult postEpidemicSetList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}epidemicPreventionAction!epidemicSetParms?")
	@Accept("application/json")
	EpidemicSetParmsResult postepidemicSetParms(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}epidemicPreventionAction!delEpidemicSet?")
	@Accept("application/json")
	BaseResult postdelEpidemicSet(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}epidemicPreventionAction!epidemicSetAdd?")
	@Accept("application/json")
	BaseResult postepidemicSetAdd(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}epidemicPreventionAction!epidemicSetUpdate?")
	@Accept("application/json")
	BaseResult postepidemicSetUpdate(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}epidemicPreventionAction!epidemicSetDetail?")
	@Accept("application/json")
	EpidemicSetDetailResult postepidemicSetDetail(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// fyAdvance returns only BaseResult. fyAdvanceDetail, further down, is the call that reads a
	// FyAdvanceDetailResult.
	@Post("{url}epidemicPreventionAction!fyAdvance?")
	@Accept("application/json")
	BaseResult postfyAdvance(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// epidemicSet and updateEpidemicSet are separate from the epidemicSetAdd and epidemicSetUpdate
	// pair above. Both update calls return BaseResult, so their path strings are the only thing
	// that tells them apart.
	@Post("{url}epidemicPreventionAction!epidemicSet?")
	@Accept("application/json")
	EpidemicSetResult postepidemicSet(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}epidemicPreventionAction!updateEpidemicSet?")
	@Accept("application/json")
	BaseResult postupdateEpidemicSet(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}epidemicPreventionAction!fyAdvanceDetail?")
	@Accept("application/json")
	FyAdvanceDetailResult postfyAdvanceDetail(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// The last call decodes into EpidemicNoticeResult. Like every method here, it returns null
	// instead of throwing when the request fails and an error handler has been set.
	@Post("{url}epidemicPreventionAction!epidemicNotice?")
	@Accept("application/json")
	EpidemicNoticeResult postepidemicNotice(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
}
