/*
 * Singleton bean whose two methods send the push bind and unbind requests through the injected
 * network handler.
 */
package com.alnevia.pigbaby.utils;

import android.content.Context;

import com.alnevia.pigbaby.application.MainApp;
import com.alnevia.pigbaby.net.INetHandler;
import com.alnevia.pigbaby.net.NetHandler;
import com.alnevia.pigbaby.utils.imageinterface.IImageUtils;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean(scope = EBean.Scope.Singleton)
public class UmengBindUtils {

	@RootContext
	Context context;
	@Bean(NetHandler.class)
	INetHandler netHandler;
	@Bean(ImageUtils.class)
	IImageUtils imageUtils;
	@Bean
	ReturnCodeSetUtils rUtils;
	@App
	MainApp mApp;

	@Background
	public void setUMengBind() {
		netHandler.postUMengPushBind();
		
	}
	@Background
	public void setUmengUnBind() {
		netHandler.postUMengPushUnBind();
	}

}
