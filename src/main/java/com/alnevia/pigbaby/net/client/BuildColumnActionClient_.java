/*
 * Sends POST requests to the buildColumnAction endpoints and to menuAction!tree, implementing
 * BuildColumnActionClient over one shared RestTemplate. Each request method follows the same path.
 * It builds headers that accept only JSON and wraps the caller's MultiValueMap as the body. It
 * then fills the {url} placeholder of an action template prefixed with rootUrl, and the Jackson
 * converter turns the JSON reply into that method's result type. NestedRuntimeException failures
 * go to the RestErrorHandler when one is set, and the method then returns null; otherwise they
 * propagate. Authentication, cookies and headers are held in fields that the setters write and the
 * getters read back.
 */
package com.alnevia.pigbaby.net.client;

import android.content.Context;

import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.BuildAddResResult;
import com.alnevia.pigbaby.net.result.BuildListResult;
import com.alnevia.pigbaby.net.result.ColumnListResult;
import com.alnevia.pigbaby.net.result.FarmAttribBuildResult;
import com.alnevia.pigbaby.net.result.StringBaseResult;
import com.alnevia.pigbaby.net.result.UnitListResult;
import com.alnevia.pigbaby.net.result.UserTreeResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpAuthentication;
import org.springframework.http.HttpBasicAuthentication;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * All request methods share restTemplate and the error handler, so changes made through
 * setRestTemplate, getRestTemplate or setRestErrorHandler affect every later call on this
 * instance.
 */
public final class BuildColumnActionClient_
    implements BuildColumnActionClient
{

    /**
     * The constructor sets up its converters; a template passed to setRestTemplate is used with
     * whatever converters it already carries.
     */
    private RestTemplate restTemplate;
    /**
     * Prefixed to every action template ahead of the {url} placeholder; the constructor sets it
     * and no method here changes it.
     */
    private String rootUrl;
    /**
     * One slot shared by setHttpBasicAuth, setBearerAuth and setAuthentication, so whichever of
     * them was called last wins.
     */
    private HttpAuthentication authentication;
    /**
     * Cookie values by name, written by setCookie and read by getCookie; putting a name that
     * already exists replaces its value.
     */
    private HashMap<String, String> availableCookies;
    /**
     * Header values by name with the same replace-on-duplicate rule, written by setHeader and read
     * by getHeader.
     */
    private HashMap<String, String> availableHeaders;
    /**
     * While this is null, request failures are rethrown to the caller; once set, failures are
     * handed to it and the request method returns null.
     */
    private RestErrorHandler restErrorHandler;

    public BuildColumnActionClient_(Context context) {
        restTemplate = new RestTemplate();
        availableCookies = new HashMap<String, String>();
        availableHeaders = new HashMap<String, String>();
        rootUrl = "";
        // Removes the template's default converters so that only the two added below take part in
        // writing bodies and reading replies.
        restTemplate.getMessageConverters().clear();
        // Added first because RestTemplate picks the first converter that can write the body type,
        // so MultiValueMap bodies go out as form data rather than being written by the JSON
        // converter.
        restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
        // Reads the JSON replies into the result classes named in each exchange call.
        restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
    }

    /**
     * Returns the live instance held in the field, so converters or settings changed on it apply
     * to every later request.
     */
    public RestTemplate getRestTemplate() {
        return restTemplate;
    }

    /**
     * There is no null check, and the converters set up in the constructor are not carried over to
     * the template supplied here.
     */
    public void setRestTemplate(RestTemplate restTemplate) {
        this.restTemplate = restTemplate;
    }

    /**
     * Replaces any bearer or custom authentication that was stored earlier.
     */
    public void setHttpBasicAuth(String username, String password) {
        authentication = new HttpBasicAuthentication(username, password);
    }

    /**
     * The anonymous HttpAuthentication captures the token and returns it after the word Bearer and
     * a space, e.g. token abc gives Bearer abc; a new token needs another call.
     */
    public void setBearerAuth(final String token) {
        authentication = new HttpAuthentication() {


            public String getHeaderValue() {
                return ("Bearer "+ token);
            }

        }
        ;
    }

    public void setAuthentication(HttpAuthentication authentication) {
        this.authentication = authentication;
    }

    /**
     * Returns null for a name that was never set.
     */
    public String getCookie(String cookieName) {
        return availableCookies.get(cookieName);
    }

    /**
     * Same lookup as getCookie but in the header map, so an unknown name also gives null.
     */
    public String getHeader(String headerName) {
        return availableHeaders.get(headerName);
    }

    /**
     * HashMap accepts a null value, after which getCookie returns null just as for an unset name.
     */
    public void setCookie(String cookieName, String cookieValue) {
        availableCookies.put(cookieName, cookieValue);
    }

    public void setHeader(String headerName, String headerValue) {
        availableHeaders.put(headerName, headerValue);
    }

    /**
     * Passing null restores rethrowing of request failures.
     */
    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        this.restErrorHandler = restErrorHandler;
    }

    /**
     * Posts the form to deleteBuild and returns the parsed BaseResult, or null after a failure
     * that the error handler took.
     */
    public BaseResult postDeleteBuild(String url, MultiValueMap<String, Object> multiValueMap) {
        // Stays null unless the exchange completes, which is how a handled failure reaches the
        // return statement as null.
        BaseResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            List<MediaType> mediaTypes = new ArrayList<MediaType>();
            // Only JSON is accepted because the reply is read by the Jackson converter; no body
            // content type is set, so the form converter chooses multipart when any value is not a
            // String and form-urlencoded otherwise.
            mediaTypes.add(MediaType.parseMediaType("application/json"));
            _headers.setAccept(mediaTypes);
            HttpEntity<MultiValueMap<String, Object>> _entity = new HttpEntity<MultiValueMap<String, Object>>(multiValueMap, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            // The url argument fills {url} whole, so it must end where the action path begins,
            // e.g. a url of base/ yields base/buildColumnAction!deleteBuild? after rootUrl.
            _urlVariables.put("url", url);
            ResponseEntity<BaseResult> _responseEntity = restTemplate.exchange((rootUrl +"{url}buildColumnAction!deleteBuild?"), HttpMethod.POST, _entity, BaseResult.class, _urlVariables);
            // Only the body is kept; the status code and response headers are not read.
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                // Rethrown unchanged when no handler is set, so callers that install no handler
                // must catch it themselves.
                throw e;
            }
        }
        return _result;
    }

    /**
     * Same steps as postDeleteBuild against the buildList action; the JSON reply is bound to
     * BuildListResult, and the result is null after a handled failure.
     */
    public BuildListResult postBuildList(String url, MultiValueMap<String, Object> multiValueMap) {
        BuildListResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            List<MediaType> mediaTypes = new ArrayList<MediaType>();
            mediaTypes.add(MediaType.parseMediaType("application/json"));
            _headers.setAccept(mediaTypes);
            HttpEntity<MultiValueMap<String, Object>> _entity = new HttpEntity<MultiValueMap<String, Object>>(multiValueMap, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);
            ResponseEntity<BuildListResult> _responseEntity = restTemplate.exchange((rootUrl +"{url}buildColumnAction!buildList?"), HttpMethod.POST, _entity, BuildListResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Posts to insertBuild and reads the reply as BuildAddResResult rather than BaseResult, so it
     * can carry more than a status.
     */
    public BuildAddResResult postInsertBuild(String url, MultiValueMap<String, Object> multiValueMap) {
        BuildAddResResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            List<MediaType> mediaTypes = new ArrayList<MediaType>();
            mediaTypes.add(MediaType.parseMediaType("application/json"));
            _headers.setAccept(mediaTypes);
            HttpEntity<MultiValueMap<String, Object>> _entity = new HttpEntity<MultiValueMap<String, Object>>(multiValueMap, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);
            ResponseEntity<BuildAddResResult> _responseEntity = restTemplate.exchange((rootUrl +"{url}buildColumnAction!insertBuild?"), HttpMethod.POST, _entity, BuildAddResResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Targets the updateBuilds action and returns a BaseResult, or null when the handler took a
     * failure.
     */
    public BaseResult postUpdateBuild(String url, MultiValueMap<String, Object> multiValueMap) {
        BaseResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            List<MediaType> mediaTypes = new ArrayList<MediaType>();
            mediaTypes.add(MediaType.parseMediaType("application/json"));
            _headers.setAccept(mediaTypes);
            HttpEntity<MultiValueMap<String, Object>> _entity = new HttpEntity<MultiValueMap<String, Object>>(multiValueMap, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);
            ResponseEntity<BaseResult> _responseEntity = restTemplate.exchange((rootUrl +"{url}buildColumnAction!updateBuilds?"), HttpMethod.POST, _entity, BaseResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Posts to unitList and binds the reply to UnitListResult; a handled failure returns null.
     */
    public UnitListResult postUnitList(String url, MultiValueMap<String, Object> multiValueMap) {
        UnitListResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            List<MediaType> mediaTypes = new ArrayList<MediaType>();
            mediaTypes.add(MediaType.parseMediaType("application/json"));
            _headers.setAccept(mediaTypes);
            HttpEntity<MultiValueMap<String, Object>> _entity = new HttpEntity<MultiValueMap<String, Object>>(multiValueMap, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);
            ResponseEntity<UnitListResult> _responseEntity = restTemplate.exchange((rootUrl +"{url}buildColumnAction!unitList?"), HttpMethod.POST, _entity, UnitListResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Posts to columnList and binds the reply to ColumnListResult, with the same
     * null-on-handled-failure rule.
     */
    public ColumnListResult postColumList(String url, MultiValueMap<String, Object> multiValueMap) {
        ColumnListResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            List<MediaType> mediaTypes = new ArrayList<MediaType>();
            mediaTypes.add(MediaType.parseMediaType("application/json"));
            _headers.setAccept(mediaTypes);
            HttpEntity<MultiValueMap<String, Object>> _entity = new HttpEntity<MultiValueMap<String, Object>>(multiValueMap, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);
            ResponseEntity<ColumnListResult> _responseEntity = restTemplate.exchange((rootUrl +"{url}buildColumnAction!columnList?"), HttpMethod.POST, _entity, ColumnListResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Posts to deleteUnit; only a BaseResult comes back.
     */
    public BaseResult postDeleteUnit(String url, MultiValueMap<String, Object> multiValueMap) {
        BaseResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            List<MediaType> mediaTypes = new ArrayList<MediaType>();
            mediaTypes.add(MediaType.parseMediaType("application/json"));
            _headers.setAccept(mediaTypes);
            HttpEntity<MultiValueMap<String, Object>> _entity = new HttpEntity<MultiValueMap<String, Object>>(multiValueMap, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);
            ResponseEntity<BaseResult> _responseEntity = restTemplate.exchange((rootUrl +"{url}buildColumnAction!deleteUnit?"), HttpMethod.POST, _entity, BaseResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Posts to deleteColumn; only a BaseResult comes back.
     */
    public BaseResult postDeleteColumn(String url, MultiValueMap<String, Object> multiValueMap) {
        BaseResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            List<MediaType> mediaTypes = new ArrayList<MediaType>();
            mediaTypes.add(MediaType.parseMediaType("application/json"));
            _headers.setAccept(mediaTypes);
            HttpEntity<MultiValueMap<String, Object>> _entity = new HttpEntity<MultiValueMap<String, Object>>(multiValueMap, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);
            ResponseEntity<BaseResult> _responseEntity = restTemplate.exchange((rootUrl +"{url}buildColumnAction!deleteColumn?"), HttpMethod.POST, _entity, BaseResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Posts to insertUnits; the reply carries no entity data, only a BaseResult.
     */
    public BaseResult postInsertUnits(String url, MultiValueMap<String, Object> multiValueMap) {
        BaseResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            List<MediaType> mediaTypes = new ArrayList<MediaType>();
            mediaTypes.add(MediaType.parseMediaType("application/json"));
            _headers.setAccept(mediaTypes);
            HttpEntity<MultiValueMap<String, Object>> _entity = new HttpEntity<MultiValueMap<String, Object>>(multiValueMap, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);
            ResponseEntity<BaseResult> _responseEntity = restTemplate.exchange((rootUrl +"{url}buildColumnAction!insertUnits?"), HttpMethod.POST, _entity, BaseResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Posts to updateUnits and returns a BaseResult.
     */
    public BaseResult postUpdateUnits(String url, MultiValueMap<String, Object> multiValueMap) {
        BaseResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            List<MediaType> mediaTypes = new ArrayList<MediaType>();
            mediaTypes.add(MediaType.parseMediaType("application/json"));
            _headers.setAccept(mediaTypes);
            HttpEntity<MultiValueMap<String, Object>> _entity = new HttpEntity<MultiValueMap<String, Object>>(multiValueMap, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);
            ResponseEntity<BaseResult> _responseEntity = restTemplate.exchange((rootUrl +"{url}buildColumnAction!updateUnits?"), HttpMethod.POST, _entity, BaseResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Posts to insertColumns and returns a BaseResult.
     */
    public BaseResult postInsertColumns(String url, MultiValueMap<String, Object> multiValueMap) {
        BaseResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            List<MediaType> mediaTypes = new ArrayList<MediaType>();
            mediaTypes.add(MediaType.parseMediaType("application/json"));
            _headers.setAccept(mediaTypes);
            HttpEntity<MultiValueMap<String, Object>> _entity = new HttpEntity<MultiValueMap<String, Object>>(multiValueMap, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);
            ResponseEntity<BaseResult> _responseEntity = restTemplate.exchange((rootUrl +"{url}buildColumnAction!insertColumns?"), HttpMethod.POST, _entity, BaseResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Posts to updateColumns and returns a BaseResult.
     */
    public BaseResult postUpdateColumns(String url, MultiValueMap<String, Object> multiValueMap) {
        BaseResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            List<MediaType> mediaTypes = new ArrayList<MediaType>();
            mediaTypes.add(MediaType.parseMediaType("application/json"));
            _headers.setAccept(mediaTypes);
            HttpEntity<MultiValueMap<String, Object>> _entity = new HttpEntity<MultiValueMap<String, Object>>(multiValueMap, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);
            ResponseEntity<BaseResult> _responseEntity = restTemplate.exchange((rootUrl +"{url}buildColumnAction!updateColumns?"), HttpMethod.POST, _entity, BaseResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Posts to buildPropList and reads the reply as FarmAttribBuildResult.
     */
    public FarmAttribBuildResult postBuildPropList(String url, MultiValueMap<String, Object> multiValueMap) {
        FarmAttribBuildResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            List<MediaType> mediaTypes = new ArrayList<MediaType>();
            mediaTypes.add(MediaType.parseMediaType("application/json"));
            _headers.setAccept(mediaTypes);
            HttpEntity<MultiValueMap<String, Object>> _entity = new HttpEntity<MultiValueMap<String, Object>>(multiValueMap, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);
            ResponseEntity<FarmAttribBuildResult> _responseEntity = restTemplate.exchange((rootUrl +"{url}buildColumnAction!buildPropList?"), HttpMethod.POST, _entity, FarmAttribBuildResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Posts to the isColumMana action and reads a StringBaseResult.
     */
    public StringBaseResult postIsColumnMana(String url, MultiValueMap<String, Object> multiValueMap) {
        StringBaseResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            List<MediaType> mediaTypes = new ArrayList<MediaType>();
            mediaTypes.add(MediaType.parseMediaType("application/json"));
            _headers.setAccept(mediaTypes);
            HttpEntity<MultiValueMap<String, Object>> _entity = new HttpEntity<MultiValueMap<String, Object>>(multiValueMap, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);
            // The endpoint comes from this template string alone, so renaming the method leaves
            // the requested path isColumMana unchanged.
            ResponseEntity<StringBaseResult> _responseEntity = restTemplate.exchange((rootUrl +"{url}buildColumnAction!isColumMana?"), HttpMethod.POST, _entity, StringBaseResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Posts to the tree action under menuAction and reads the reply as UserTreeResult.
     */
    public UserTreeResult postUserTree(String url, MultiValueMap<String, Object> multiValueMap) {
        UserTreeResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            List<MediaType> mediaTypes = new ArrayList<MediaType>();
            mediaTypes.add(MediaType.parseMediaType("application/json"));
            _headers.setAccept(mediaTypes);
            HttpEntity<MultiValueMap<String, Object>> _entity = new HttpEntity<MultiValueMap<String, Object>>(multiValueMap, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);
            // This template uses menuAction, not buildColumnAction, yet it takes the same rootUrl
            // and {url} prefix, so a url that serves both actions must point at their common base.
            ResponseEntity<UserTreeResult> _responseEntity = restTemplate.exchange((rootUrl +"{url}menuAction!tree?"), HttpMethod.POST, _entity, UserTreeResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }
}
