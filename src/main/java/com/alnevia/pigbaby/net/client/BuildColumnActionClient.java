/*
 * Groups the farm-structure calls. Buildings, units and columns each have list, insert, update and
 * delete posts, plus a building property list, a column check and a menu tree. All fifteen methods
 * post a form map to the url prefix and read a JSON reply. Among the writes, only insertBuild
 * returns its own BuildAddResResult; the other inserts, updates and deletes return BaseResult.
 * Each call stands alone, so no call order is enforced here.
 */
package com.alnevia.pigbaby.net.client;

import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.BuildAddResResult;
import com.alnevia.pigbaby.net.result.BuildListResult;
import com.alnevia.pigbaby.net.result.ColumnListResult;
import com.alnevia.pigbaby.net.result.FarmAttribBuildResult;
import com.alnevia.pigbaby.net.result.StringBaseResult;
import com.alnevia.pigbaby.net.result.UnitListResult;
import com.alnevia.pigbaby.net.result.UserTreeResult;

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
 * The committed BuildColumnActionClient_ implements this interface; each path below is
 * the one it posts to.
 */
@Rest(converters = { FormHttpMessageConverter.class,
		MappingJackson2HttpMessageConverter.class })
public interface BuildColumnActionClient extends RestClientErrorHandling,
		RestClientSupport, RestClientHeaders {

	@Post("{url}buildColumnAction!deleteBuild?")
	@Accept("application/json")
	BaseResult postDeleteBuild(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}buildColumnAction!buildList?")
	@Accept("application/json")
	BuildListResult postBuildList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// A building insert returns BuildAddResResult, unlike the unit and column inserts, which
	// return only BaseResult. Code that needs the reply from a new building must use this type.
	@Post("{url}buildColumnAction!insertBuild?")
	@Accept("application/json")
	BuildAddResResult postInsertBuild(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// The method name is singular, but the posted action is updateBuilds, plural. The string in
	// the annotation, not the method name, decides which endpoint is hit.
	@Post("{url}buildColumnAction!updateBuilds?")
	@Accept("application/json")
	BaseResult postUpdateBuild(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}buildColumnAction!unitList?")
	@Accept("application/json")
	UnitListResult postUnitList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// The method is called postColumList while the action is columnList. Callers use the method
	// name, and the server sees only the path.
	@Post("{url}buildColumnAction!columnList?")
	@Accept("application/json")
	ColumnListResult postColumList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}buildColumnAction!deleteUnit?")
	@Accept("application/json")
	BaseResult postDeleteUnit(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}buildColumnAction!deleteColumn?")
	@Accept("application/json")
	BaseResult postDeleteColumn(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}buildColumnAction!insertUnits?")
	@Accept("application/json")
	BaseResult postInsertUnits(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}buildColumnAction!updateUnits?")
	@Accept("application/json")
	BaseResult postUpdateUnits(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}buildColumnAction!insertColumns?")
	@Accept("application/json")
	BaseResult postInsertColumns(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}buildColumnAction!updateColumns?")
	@Accept("application/json")
	BaseResult postUpdateColumns(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}buildColumnAction!buildPropList?")
	@Accept("application/json")
	FarmAttribBuildResult postBuildPropList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// The action path is isColumMana, while the method is postIsColumnMana; the reply is a
	// StringBaseResult, not a plain BaseResult.
	@Post("{url}buildColumnAction!isColumMana?")
	@Accept("application/json")
	StringBaseResult postIsColumnMana(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// This is the only call outside buildColumnAction. It posts to menuAction!tree under the same
	// url prefix and reads a UserTreeResult, so a different prefix would be needed only if that
	// action lived elsewhere.
	@Post("{url}menuAction!tree?")
	@Accept("application/json")
	UserTreeResult postUserTree(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
}
