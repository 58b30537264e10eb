/*
 * Declares nineteen POST calls under the userAction path. They cover login and two
 * verification-code requests; listing, reading, adding, updating and deleting users and roles; a
 * tree list; a password change; and farm list and farm setting calls. Each puts the caller's base
 * in place of {url}, posts a form map and binds the JSON reply. Every call named add, insert,
 * update or delete returns BaseResult, as do both verification-code calls; login and the reads
 * each have their own result type.
 */
package com.alnevia.pigbaby.net.client;

import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.FarmListResult;
import com.alnevia.pigbaby.net.result.FarmSetDieErrorListResult;
import com.alnevia.pigbaby.net.result.RoleDetailResult;
import com.alnevia.pigbaby.net.result.RoleListResult;
import com.alnevia.pigbaby.net.result.TreeListResult;
import com.alnevia.pigbaby.net.result.UserDetailResult;
import com.alnevia.pigbaby.net.result.UserListResult;
import com.alnevia.pigbaby.net.result.UserResult;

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
 * The committed UserActionClient_ implements this interface; each path below is
 * the one it posts to.
 */
@Rest(converters = { FormHttpMessageConverter.class,
		MappingJackson2HttpMessageConverter.class })
public interface UserActionClient extends RestClientErrorHandling,
		RestClientSupport, RestClientHeaders {

	// postLogin is the only call here that returns UserResult, and the interface keeps nothing
	// from that reply for later calls.
	@Post("{url}userAction!login?")
	@Accept("application/json")
	UserResult postLogin(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// Only the annotation string decides the URL; the Java method name plays no part, so either
	// can change without touching the other.
	@Post("{url}userAction!verificationcode?")
	@Accept("application/json")
	BaseResult postVerficationCode(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// The demo-user variant posts to its own action and, like the plain verification-code call,
	// replies with BaseResult.
	@Post("{url}userAction!demoUserVerificationcode?")
	@Accept("application/json")
	BaseResult postDemoUserVerificationcode(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}userAction!userList?")
	@Accept("application/json")
	UserListResult postUserList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}userAction!addUser?")
	@Accept("application/json")
	BaseResult postAddUser(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}userAction!updateUser?")
	@Accept("application/json")
	BaseResult postUpdateUser(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// postDelUser posts to deleteUser, while the role counterpart posts to delRole; both reply
	// with BaseResult.
	@Post("{url}userAction!deleteUser?")
	@Accept("application/json")
	BaseResult postDelUser(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}userAction!roleList?")
	@Accept("application/json")
	RoleListResult postRoleList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}userAction!insertRole?")
	@Accept("application/json")
	BaseResult postInsertRole(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}userAction!updateRole?")
	@Accept("application/json")
	BaseResult postUpdateRole(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}userAction!delRole?")
	@Accept("application/json")
	BaseResult postDelRole(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}userAction!userInfo?")
	@Accept("application/json")
	UserDetailResult postUserInfo(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// postUserInfo and postRoleDetail each bind a single-record result type, unlike the list
	// calls, which return UserListResult and RoleListResult.
	@Post("{url}userAction!roleDetail?")
	@Accept("application/json")
	RoleDetailResult postRoleDetail(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}userAction!padTreeList?")
	@Accept("application/json")
	TreeListResult postPadTreeList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// The password change sends its fields in the form body like every other call here; when all
	// values are Strings, FormHttpMessageConverter writes them as a URL-encoded form.
	@Post("{url}userAction!updatePassword?")
	@Accept("application/json")
	BaseResult postUpdatePassword(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}userAction!userFarmList?")
	@Accept("application/json")
	FarmListResult postUserFarmList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// The list reads into FarmSetDieErrorListResult; its update posts to udpateFarmSetDieError
	// exactly as written there, and postUpdateFarmSet is a separate action.
	@Post("{url}userAction!farmSetDieErrorList?")
	@Accept("application/json")
	FarmSetDieErrorListResult postFarmSetDieErrorList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}userAction!udpateFarmSetDieError?")
	@Accept("application/json")
	BaseResult postUdpateFarmSetDieError(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}userAction!updateFarmSet?")
	@Accept("application/json")
	BaseResult postUpdateFarmSet(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
}
