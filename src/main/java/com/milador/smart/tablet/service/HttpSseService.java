/*
 * Android service that holds a server-sent-events connection to the cloud REST events endpoint,
 * turns each JSON event into an SseBean and passes it on as app broadcasts. onStart builds an
 * OkHttp client that carries the session cookie from ProgressDialogHelper, closes any previous
 * stream and opens a new one through OkSse. onMessage parses each event, updates the item and
 * thing caches in MainApp in place, and triggers FanmiService.getItemsList on structural changes.
 * Results then go as a Message to the handler, whose what code chooses the broadcast action and
 * extra name. onDestroy closes the stream.
 */
package com.milador.smart.tablet.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.bean.Payload;
import com.milador.smart.tablet.bean.SseBean;
import com.milador.smart.tablet.bean.StatusInfo;
import com.milador.smart.tablet.bean.ThingListBean;
import com.milador.smart.tablet.util.OkHttp3CookieHelper;
import com.milador.network.oksee.OkSse;
import com.milador.smart.tablet.util.ProgressDialogHelper;
import com.milador.network.oksee.ServerSentEvent;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服务 推送服务
 *
 */
public class HttpSseService extends Service {
	/**
	 * Message.what codes shared by onMessage and handleMessage. onMessage writes the literals 1 to
	 * 6, which must match these values.
	 */
	public static final int DATA_TYPE_THING_STATUS_INFO_EVENT = 1;
	public static final int DATA_TYPE_ITEM_STATE_CHANGED_EVENT = 2;
	public static final int STR_DATA_TYPE_RULE_STATUS_INFO_EVENT = 3;
	public static final int STR_DATA_TYPE_ITEM_COMMAND_EVENT = 4;
	public static final int STR_DATA_TYPE_ITEM_STATE_EVENT = 5;
	public static final int STR_DATA_TYPE_THING_ADDED_EVENT = 6;


	public static Disposable sDisposable;
	//服务是否应该停止
	public static boolean sShouldStopService;
	//事件源
	private static ServerSentEvent sentEvent;

	public HttpSseService() {
	}

	/**
	 * Built with the no-argument constructor, so it is bound to the looper of the thread that
	 * creates the service instance, and broadcasts are sent from there.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Thing-status and item-state messages go to the things action, rule messages to the
			// rules action, and thing-added messages to their own action, each carrying the
			// SseBean under the event's name.
			switch (msg.what) {
				//事物状态变化事件
				case DATA_TYPE_THING_STATUS_INFO_EVENT:
					Intent intent = new Intent("com.milador.smart.tablet.things");
					intent.putExtra("ThingStatusInfoEvent", (SseBean) msg.obj);
					sendBroadcast(intent);
					break;
				case DATA_TYPE_ITEM_STATE_CHANGED_EVENT:


					Intent intent2 = new Intent("com.milador.smart.tablet.things");
					intent2.putExtra("ItemStateChangedEvent", (SseBean) msg.obj);
					sendBroadcast(intent2);
					break;
				case STR_DATA_TYPE_RULE_STATUS_INFO_EVENT:

					Intent intent3 = new Intent("com.milador.smart.tablet.rules");
					intent3.putExtra("RuleStatusInfoEvent", (SseBean) msg.obj);
					sendBroadcast(intent3);
					break;

				case STR_DATA_TYPE_ITEM_COMMAND_EVENT:

					Intent intent4 = new Intent("com.milador.smart.tablet.things");
					intent4.putExtra("ItemStateChangedEvent", (SseBean) msg.obj);

					sendBroadcast(intent4);
					break;

				case STR_DATA_TYPE_ITEM_STATE_EVENT:

					// Item state events are broadcast twice, to the things action and to the know
					// action, under the same extra name.
					Intent intent5 = new Intent("com.milador.smart.tablet.things");
					intent5.putExtra("ItemStateChangedEvent", (SseBean) msg.obj);
					sendBroadcast(intent5);
					Intent itemIntent = new Intent("com.milador.smart.tablet.know");
					itemIntent.putExtra("ItemStateChangedEvent", (SseBean) msg.obj);
					sendBroadcast(itemIntent);
					break;
				case STR_DATA_TYPE_THING_ADDED_EVENT:

					Intent intentThing = new Intent("com.milador.smart.tablet.add.thing");
					intentThing.putExtra("ThingAddedEvent", (SseBean) msg.obj);
					sendBroadcast(intentThing);
					break;
				default:
					break;
			}
		}
	};

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		OkHttp3CookieHelper cookieHelper = new OkHttp3CookieHelper();
		// The session id held in ProgressDialogHelper becomes the connect.sid cookie for the
		// events URL.
		cookieHelper.setCookie("https://cloud.vendor.example/rest/events", "connect.sid", ProgressDialogHelper.phpsessid);
		OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
		okHttpClient.cookieJar(cookieHelper.cookieJar());
		// Connecting may take up to five minutes, while reads and writes time out after 15
		// seconds.
		okHttpClient.connectTimeout(5, TimeUnit.MINUTES)
				.readTimeout(15, TimeUnit.SECONDS)
				.writeTimeout(15, TimeUnit.SECONDS);
		OkHttpClient okHttpClien = okHttpClient.build();
		OkSse okSse = new OkSse(okHttpClien);
		HashMap<String, String> headers = new HashMap<>();
		headers.put("host", "cloud.vendor.example");
		headers.put("user-agent", "openhab-cloud/0.0.1");
		headers.put("Accept", "text/event-stream");
		headers.put("Cache-Control", "no-cache");
		headers.put("X-Requested-With", "XMLHttpRequest");
		Request.Builder builder = new Request.Builder()
				.url("https://cloud.vendor.example/rest/events");
		builder.headers(Headers.of(headers));
		builder.get();
		Request request = builder.build();
		// Closing the previous stream first stops repeated starts from leaving two streams
		// delivering events.
		if (sentEvent != null) {
			sentEvent.close();
		}
		sentEvent = okSse.newServerSentEvent(request, new ServerSentEvent.Listener() {
			@Override
			public void onOpen(ServerSentEvent sse, Response response) {

			}

			@Override
			public void onMessage(ServerSentEvent sse, String id, String event, String message) {
				SseBean sseBean = null;
				try {
					sseBean = new SseBean();
					JSONObject jsonObject = new JSONObject(message);


					// optString returns an empty string for a missing key, so topic, type and
					// event are never null here.
					sseBean.setTopic(jsonObject.optString("topic"));
					sseBean.setType(jsonObject.optString("type"));
					sseBean.setEvent(jsonObject.optString("event"));
					String payload = jsonObject.optString("payload");


					// An ItemUpdatedEvent has a JSON array payload, and only its first element is
					// used. That element is matched by name against the cached items, which are
					// updated in place before an init.items broadcast. The return skips the topic
					// handling below, while an unmatched name falls through to it.
					if (sseBean.getType().equals("ItemUpdatedEvent")) {
						JSONArray payload2 = new JSONArray(payload);
						if (payload2.length() > 0) {
							JSONObject jsonObject1 = payload2.optJSONObject(0);

							if (jsonObject1 != null) {
								String name = StringUtils.null2Length0(jsonObject1.optString("name"));
								List<ItemsListBean> itemsListBeans = MainApp.getInstance().getItemsListBeans();
								for (int i = 0; i < itemsListBeans.size(); i++) {
									if (name.equals(itemsListBeans.get(i).getName())) {
										String tags = jsonObject1.optString("tags");
										// A missing or empty tags or groupNames field leaves the
										// cached list as it was. The label, however, is always
										// overwritten.
										if (!tags.isEmpty()) {
											MainApp.getInstance().getItemsListBeans().get(i).setTags(JSON.parseArray(tags, String.class));
										}

										String groupNames = jsonObject1.optString("groupNames");
										if (!groupNames.isEmpty()) {
											MainApp.getInstance().getItemsListBeans().get(i).setGroupNames(JSON.parseArray(groupNames, String.class));
										}

										MainApp.getInstance().getItemsListBeans().get(i).setLabel(jsonObject1.optString("label"));


										Intent intent = new Intent("com.milador.smart.tablet.init.items");
										sendBroadcast(intent);
										return;
									}
								}
							}
						}
					} else {
						// Every other type expects a JSON object payload, with each field
						// defaulting to an empty string. A payload that is not an object throws
						// and is only logged, leaving sseBean with topic, type and event but no
						// payload.
						Payload pay = new Payload();
						JSONObject jsonObject1 = new JSONObject(payload);
						pay.setDescription(jsonObject1.optString("description"));
						pay.setOldType(jsonObject1.optString("oldType"));
						pay.setOldValue(jsonObject1.optString("oldValue"));
						pay.setStatus(jsonObject1.optString("status"));
						pay.setStatusDetail(jsonObject1.optString("statusDetail"));
						pay.setType(jsonObject1.optString("type"));
						pay.setValue(jsonObject1.optString("value"));
						sseBean.setPayload(pay);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				//把json中的topic解析成数组
				if (sseBean != null) {
					String topicStr = sseBean.getTopic();
					// The topic is split on slashes. For example, a/b/c/d gives homeName a,
					// urlName b, childName c and state d. childName is what is later matched
					// against a thing UID or an item name.
					String[] topic = topicStr.split("/");
					sseBean.setHomeName(topic[0]);
					sseBean.setUrlName(topic[1]);
					sseBean.setChildName(topic[2]);
					sseBean.setState(topic[3]);
					Message mess = new Message();
					// Every thing whose UID matches gets a new StatusInfo built from the payload's
					// status and statusDetail, not just the first match.
					if (sseBean.getType().equals("ThingStatusInfoEvent")) { //Thing状态更新事件
						mess.what = 1;
						List<ThingListBean> thingListBeenList = MainApp.getInstance().getThingListBeans();
						if (thingListBeenList != null) {
							for (int i = 0; i < thingListBeenList.size(); i++) {
								if (thingListBeenList.get(i).getUID().equals(sseBean.getChildName())) {
									ThingListBean thingListBean = thingListBeenList.get(i);
									StatusInfo statusInfo = new StatusInfo();
									statusInfo.setStatus(sseBean.getPayload().getStatus());
									statusInfo.setStatusDetail(sseBean.getPayload().getStatusDetail());
									thingListBean.setStatusInfo(statusInfo);
									MainApp.getInstance().getThingListBeans().set(i, thingListBean);
								}
							}
						}

					}
					else if (sseBean.getType().equals("ItemStateChangedEvent")) { //Item状态改变事件
						mess.what = 2;
						return ;
					} else if (sseBean.getType().equals("RuleStatusInfoEvent")) { //Rule状态信息改变事件

						mess.what = 3;

					} else if (sseBean.getType().equals("ItemCommandEvent")) { //Item命令事件

						mess.what = 4;
						return;

					} else if (sseBean.getType().equals("ItemStateEvent")) {
						// Only the first item whose name matches childName takes the payload value
						// as its new state.
						List<ItemsListBean> itemsListBeens = MainApp.getInstance().getItemsListBeans();
						if (itemsListBeens != null) {
							for (int i = 0; i < itemsListBeens.size(); i++) {
								if (itemsListBeens.get(i).getName().equals(sseBean.getChildName())) { //Item状态事件
									ItemsListBean itemsListBean = itemsListBeens.get(i);
									itemsListBean.setState(sseBean.getPayload().getValue());
									MainApp.getInstance().getItemsListBeans().set(i, itemsListBean);
									break;
								}
							}
						}
						mess.what = 5;
					} else if (sseBean.getType().equals("ThingAddedEvent")) { //物 添加事件
						// Thing and item additions and removals reload the item list through
						// FanmiService, which then reloads things and rebroadcasts. Only
						// ThingAddedEvent also sends its own message.
						mess.what = 6;
						FanmiService.getItemsList();
					} else if (sseBean.getType().equals("ThingRemovedEvent")) {   //物 移除事件

						FanmiService.getItemsList();
					} else if (sseBean.getType().equals("ItemAddedEvent")) {   //Item添加事件

						FanmiService.getItemsList();
					} else if (sseBean.getType().equals("ItemRemovedEvent")) {  //Item移除事件

						FanmiService.getItemsList();
					}
					// A type with no branch still sends a message with what 0, which handleMessage
					// ignores.
					mess.obj = sseBean;
					handler.sendMessage(mess);
				}
			}

			@Override
			@WorkerThread
			public void onComment(ServerSentEvent sse, String comment) {

			}

			@Override
			@WorkerThread
			public boolean onRetryTime(ServerSentEvent sse, long milliseconds) {
				// Both retry callbacks return true and onPreRetry returns the original request, so
				// every retry OkSse asks about is accepted with the same request.
				return true;
			}

			@Override
			@WorkerThread
			public boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response) {
				return true;
			}

			@Override
			public Request onPreRetry(ServerSentEvent sse, Request originalRequest) {
				return originalRequest;
			}

			@Override
			@WorkerThread
			public void onClosed(ServerSentEvent sse) {

			}
		});


	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		// Closing and clearing the static stream means the next onStart opens a fresh one without
		// closing anything first.
		if (sentEvent != null) {
			sentEvent.close();
			sentEvent = null;
		}
		super.onDestroy();
	}


}
