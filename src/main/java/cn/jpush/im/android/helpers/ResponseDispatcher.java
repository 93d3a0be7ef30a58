/*
 * Turns a raw response (a message type plus head and body byte arrays) into an ImResponse and
 * routes its packet by command number. handleResponse is the entry point: it parses, checks the
 * result code, applies feature-flag gates, then hands the packet to a dedicated command handler,
 * the MessageReceiver, the EventBus, or a ResponseHandler registered in RequestStore under the
 * request id. handleMessageList skips repeated message ids through a static list that persists
 * across calls. handleNotificationClick runs on TaskRunner and either posts a
 * NotificationClickEvent or starts the host app's launch activity. Log texts and feature names are
 * read by index from string tables filled in static initializers.
 */
package cn.jpush.im.android.helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import cn.jiguang.api.JResponse;
import cn.jmessage.support.google.protobuf.ByteString;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.CommandNotificationEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.jmrtc.JMRtcNotificationEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.common.MessageReceiver;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.helpers.commands.Command40Handler;
import cn.jpush.im.android.helpers.commands.Command60Handler;
import cn.jpush.im.android.helpers.commands.Command63Handler;
import cn.jpush.im.android.internal.InternalConversation;
import cn.jpush.im.android.protocol.check.ResponseChecker;
import cn.jpush.im.android.protocol.packets.CommandProtos;
import cn.jpush.im.android.protocol.packets.EventProtos;
import cn.jpush.im.android.protocol.packets.HeadProtos;
import cn.jpush.im.android.protocol.packets.ImProtos;
import cn.jpush.im.android.protocol.packets.im.body.Packet;
import cn.jpush.im.android.protocol.packets.im.body.ResponseHandler;
import cn.jpush.im.android.protocol.packets.im.response.ImResponse;
import cn.jpush.im.android.storage.ConversationManager;
import cn.jpush.im.android.tasks.TaskRunner;
import cn.jpush.im.android.util.Features;
import cn.jpush.im.android.util.Logger;
import cn.jpush.im.android.util.UserLookup;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Parses raw server responses into {@link ImResponse} objects and dispatches
 * the contained packets to their handlers by command type.
 */
public final class ResponseDispatcher {

    /**
     * Filled once by the static initializer with 23 entries; the code below reads them by index as
     * log tags, log texts and feature names for Features.isEnabled.
     */
    private static final String[] strings;

    /**
     * Ids of message items already passed to MessageReceiver by handleMessageList. Ids are only
     * added in this class, never removed, so the list keeps growing, and each contains check scans
     * every stored id.
     */
    static List<Long> pendingMessageIds = new ArrayList<Long>();

    // Decodes the string table used below.
    static {
        // Sized for the slots 0 to 22 that the step chain below fills.
        String[] decoded = new String[23];
        String encoded = "";
        // step starts at -1, so the first finished string takes the default branch into slot 0 and
        // sets step 0 and slot 1. Each case k then writes slot k+1, until case 21 writes slot 22
        // and publishes the array.
        int step = -1;
        int slot = 0;
        decode: while (true) {
            char[] chars = encoded.toCharArray();
            int length;
            int count = length = chars.length;
            int pos = 0;
            int needsXor;
            if (count <= 1) {
                needsXor = 1;
            } else {
                needsXor = 0;
            }
            // Each pass through the inner loop transforms one character and moves pos forward by
            // one. The length check then either finishes the string or sets needsXor so the next
            // character is handled.
            while (true) {
                if (needsXor != 0) {
                    int cursor = pos;
                    while (true) {
                        char ch = chars[pos];
                        int keyIndex = cursor % 5;
                        // XORs the character with one of five fixed values, chosen by its position
                        // modulo 5, so the key repeats every five characters.
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 64 : 101 : 7 : 110 : 73));
                        cursor++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = cursor;
                    needsXor = 0;
                    continue;
                }
                if (length <= pos) {
                    // Only reached once every character has been transformed; the whole buffer
                    // becomes one interned string.
                    String value = new String(chars).intern();
                    switch (step) {
                        case 0:
                            decoded[slot] = value;
                            encoded = "";
                            step = 1;
                            slot = 2;
                            continue decode;
                        case 1:
                            decoded[slot] = value;
                            encoded = "";
                            step = 2;
                            slot = 3;
                            continue decode;
                        case 2:
                            decoded[slot] = value;
                            encoded = "";
                            step = 3;
                            slot = 4;
                            continue decode;
                        case 3:
                            decoded[slot] = value;
                            encoded = "";
                            step = 4;
                            slot = 5;
                            continue decode;
                        case 4:
                            decoded[slot] = value;
                            encoded = "";
                            step = 5;
                            slot = 6;
                            continue decode;
                        case 5:
                            decoded[slot] = value;
                            encoded = "";
                            step = 6;
                            slot = 7;
                            continue decode;
                        case 6:
                            decoded[slot] = value;
                            encoded = "";
                            step = 7;
                            slot = 8;
                            continue decode;
                        case 7:
                            decoded[slot] = value;
                            encoded = "";
                            step = 8;
                            slot = 9;
                            continue decode;
                        case 8:
                            decoded[slot] = value;
                            encoded = "";
                            step = 9;
                            slot = 10;
                            continue decode;
                        case 9:
                            decoded[slot] = value;
                            encoded = "";
                            step = 10;
                            slot = 11;
                            continue decode;
                        case 10:
                            decoded[slot] = value;
                            encoded = "";
                            step = 11;
                            slot = 12;
                            continue decode;
                        case 11:
                            decoded[slot] = value;
                            encoded = "";
                            step = 12;
                            slot = 13;
                            continue decode;
                        case 12:
                            decoded[slot] = value;
                            encoded = "";
                            step = 13;
                            slot = 14;
                            continue decode;
                        case 13:
                            decoded[slot] = value;
                            encoded = "";
                            step = 14;
                            slot = 15;
                            continue decode;
                        case 14:
                            decoded[slot] = value;
                            encoded = "";
                            step = 15;
                            slot = 16;
                            continue decode;
                        case 15:
                            decoded[slot] = value;
                            encoded = "";
                            step = 16;
                            slot = 17;
                            continue decode;
                        case 16:
                            decoded[slot] = value;
                            encoded = "";
                            step = 17;
                            slot = 18;
                            continue decode;
                        case 17:
                            decoded[slot] = value;
                            encoded = "";
                            step = 18;
                            slot = 19;
                            continue decode;
                        case 18:
                            decoded[slot] = value;
                            encoded = "";
                            step = 19;
                            slot = 20;
                            continue decode;
                        case 19:
                            decoded[slot] = value;
                            encoded = "";
                            step = 20;
                            slot = 21;
                            continue decode;
                        case 20:
                            decoded[slot] = value;
                            slot = 22;
                            encoded = "";
                            step = 21;
                            continue decode;
                        case 21:
                            decoded[slot] = value;
                            // The static field is assigned only here, after the last slot is
                            // written, so readers never see a partly filled table.
                            strings = decoded;
                            break decode;
                        default:
                            decoded[slot] = value;
                            encoded = "";
                            step = 0;
                            slot = 1;
                            continue decode;
                    }
                }
                needsXor = 1;
            }
        }
    }

    /**
     * Parses a raw response and dispatches its packet by command type.
     * @param msgType
     * @param head
     * @param body
     */
    public static void handleResponse(int msgType, byte[] head, byte[] body){
		// The same head and body bytes may be parsed twice; when ResponseChecker asks for a
		// reparse, the second result replaces the first.
		ImResponse res = parseResponse(msgType, head, body);
		if(ResponseChecker.needsReparse(res)){
			res = parseResponse(msgType, head, body);
		}
        // Only a non-null response with code 0 is dispatched. A null from parseResponse or a
        // non-zero code is just logged in the else branch.
        if (res != null && res.code == 0) {
            long rid = res.getRid();
            Packet packet = res.getPacket();
            // A response without a packet is logged as an error, and no handler is told about it.
            if(packet == null){
                Logger.error(strings[2], strings[20]);
                return;
            }
            Logger.debug(strings[2], strings[18] + packet.toString());
            final int pbType = packet.getCommand();
            Logger.info(strings[2], strings[22] + pbType);

            // Command 1 always passes. Every other command needs the feature flag named by
            // strings[16]; when it is off, the response is dropped without a log line.
            if (pbType != 1 && !Features.isEnabled(strings[16])) {
                return;
            }

            ResponseHandler handler;

            // The packet body is cast to the protobuf type each command number implies, so a body
            // of another type would fail with ClassCastException in that case.
            switch (pbType) {
                case 13:
                    // Command 13, send acknowledgement. A status of 1 also reports the failure
                    // through ResponseChecker under this response's request id. In both cases
                    // SendAckHandler receives the ack afterwards.
                    ImProtos.SendMessageAck ackResponse = (ImProtos.SendMessageAck) packet.getBody();
                    if (1 == ackResponse.getStatus()) {
                        // The failure path parses the original bytes again and passes the packet
                        // of that fresh ImResponse to handleFailedAck. If that parse yields null,
                        // the failure report is skipped.
                        ImResponse res0x02 = parseResponse(msgType, head, body);
                        if(res0x02!=null)
                        {
                            ResponseChecker.handleFailedAck(rid, res0x02.getPacket());
                        }
                    }

                    SendAckHandler.getInstance().handle(ackResponse);
                    break;
                case 14:
                    handleMessageList(packet);
                    break;
                case 39:
                    // Command 39 is only logged; nothing else happens.
                    Logger.debug(strings[2], strings[19]);
                    break;
                case 40:
                    Command40Handler.getInstance().handle(packet);
                    break;
                case 48:
                    // Event delivery shares its feature flag, strings[5], with handleMessageList.
                    // When the flag is off, the event is logged as an error and dropped.
                    if (!Features.isEnabled(strings[5])){
                        Logger.error(strings[2], strings[4]);
                        return;
                    }
                    EventProtos.EventResponse eventResponse = (EventProtos.EventResponse) packet.getBody();
                    Logger.verbose(strings[2], strings[0] + eventResponse.getMessageId());
                    MessageReceiver.getInstance().receive(eventResponse);
                    break;
                case 58:
                    // Command 58 becomes a CommandNotificationEvent. The target field is used as
                    // the group id, the numeric type is mapped through
                    // CommandNotificationEvent.Type.get, and the description bytes are decoded as
                    // UTF-8 before posting.
                    ImProtos.CommandNotification notification = (ImProtos.CommandNotification) packet.getBody();
                    long sender = notification.getSender();
                    long groupId = notification.getTarget();
                    int type = notification.getType();
                    String desc = notification.getDescription().toStringUtf8();
                    CommandNotificationEvent commandNotificationEvent = new CommandNotificationEvent(sender, groupId,
                            CommandNotificationEvent.Type.get(type), desc);
                    EventBus.getDefault().post(commandNotificationEvent);
                    break;
				case 60:
					Command60Handler.getInstance().handle(packet);
					break;
				case 63:
					Command63Handler.getInstance().handle(packet);
					break;
				case 68:
					// Command 68 applies the command payload to a conversation. Event type 3 waits
					// on a user lookup first, event type 4 applies it at once, and any other event
					// type is ignored.
					final CommandProtos.CommandMessage cmdMessage = (CommandProtos.CommandMessage) packet.getBody();
					int eventType = cmdMessage.getEventType();
					final long receiverId = cmdMessage.getTargetId();
					// Boxed copy for the runnable, which looks the conversation up with a Long,
					// while the event type 4 branch passes the primitive long.
					final Long boxedReceiverId = receiverId;
					if(3==eventType){
                        // The conversation is fetched inside the runnable, when UserLookup runs
                        // it, rather than up front. If no conversation exists at that moment, the
                        // payload is dropped.
                        UserLookup.lookup(receiverId, new Runnable(){
							@Override
							public void run() {
								InternalConversation conversation = ConversationManager.getInstance().getConversation(boxedReceiverId);
								if(null != conversation){
									conversation.applyCommand(cmdMessage.getPayload());
								}
							}
						});
					}else if(4==eventType){
						// No lookup here. A missing conversation means the payload is silently
						// discarded.
						InternalConversation messageChain = ConversationManager.getInstance().getConversation(receiverId);
						if(null!=messageChain){
							messageChain.applyCommand(cmdMessage.getPayload());
						}
					}
					break;
                // Command 1000 goes to the handler registered under the request id when there is
                // one. Otherwise the raw body is cast to ByteString and posted as a
                // JMRtcNotificationEvent.
                case 1000:
                    Logger.debug(strings[2], strings[17] + rid + strings[15] + packet);
                    handler = RequestStore.handlers.get(rid);
                    if (handler == null) {
                        EventBus.getDefault().post(new JMRtcNotificationEvent(
                                (ByteString) packet.getBody()));
                    } else {
                        handler.onResponse(packet);
                    }
                    break;
                default:
                    // Any other command needs a ResponseHandler registered in RequestStore under
                    // the request id. With no match, the packet is logged and dropped. This method
                    // does not remove the handler from the map after calling it.
                    handler = RequestStore.handlers.get(rid);
                    if (handler == null) {
                        Logger.debug(strings[2], strings[14]);
                        return;
                    }
                    handler.onResponse(packet);
            }
        } else {
            Logger.debug(strings[2], strings[21] + res);
        }
	}

    /**
     * Uses the same RequestStore map that handleResponse keys by request id, so msgId must be the
     * id the handler was registered under. An unknown id is logged and ignored.
     */
    public static void cancelMessage(long msgId){
        ResponseHandler handler = RequestStore.handlers.get(msgId);
        if (handler == null){
            Logger.debug(strings[2], strings[11]);
            return;
        }
        handler.cancel();
    }

    /**
     * The work runs later on TaskRunner, not on the caller's thread; context and intent are
     * captured for that task.
     */
    static void handleNotificationClick(final Context context, final Intent intent) {
        TaskRunner.execute(new Callable() {
            // A separate table of 8 entries for this task, filled by its own initializer in the
            // same way as the outer one.
            private static final String[] strings;

            // Decodes the string table used below.
            static {
                String[] decoded = new String[8];
                String encoded = "";
                int step = -1;
                int slot = 0;
                decode: while (true) {
                    char[] chars = encoded.toCharArray();
                    int length;
                    int count = length = chars.length;
                    int pos = 0;
                    int needsXor;
                    if (count <= 1) {
                        needsXor = 1;
                    } else {
                        needsXor = 0;
                    }
                    while (true) {
                        if (needsXor != 0) {
                            int cursor = pos;
                            while (true) {
                                char ch = chars[pos];
                                int keyIndex = cursor % 5;
                                chars[pos] = (char) ((keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 20 : 64 : 43 : 88 : 93) ^ ch);
                                cursor++;
                                if (length != 0) {
                                    break;
                                }
                                pos = length;
                            }
                            pos = cursor;
                            needsXor = 0;
                            continue;
                        }
                        if (length <= pos) {
                            String value = new String(chars).intern();
                            switch (step) {
                                case 0:
                                    decoded[slot] = value;
                                    encoded = "";
                                    step = 1;
                                    slot = 2;
                                    break;
                                case 1:
                                    decoded[slot] = value;
                                    encoded = "";
                                    step = 2;
                                    slot = 3;
                                    break;
                                case 2:
                                    decoded[slot] = value;
                                    encoded = "";
                                    step = 3;
                                    slot = 4;
                                    break;
                                case 3:
                                    decoded[slot] = value;
                                    encoded = "";
                                    step = 4;
                                    slot = 5;
                                    break;
                                case 4:
                                    decoded[slot] = value;
                                    encoded = "";
                                    step = 5;
                                    slot = 6;
                                    break;
                                case 5:
                                    decoded[slot] = value;
                                    slot = 7;
                                    encoded = "";
                                    step = 6;
                                    break;
                                case 6:
                                    decoded[slot] = value;
                                    strings = decoded;
                                    break decode;
                                default:
                                    decoded[slot] = value;
                                    encoded = "";
                                    step = 0;
                                    slot = 1;
                                    break;
                            }
                            // Leaves the per-character loop so the outer decode loop starts the
                            // next string. Case 6 instead leaves the decode loop entirely after
                            // publishing the table.
                            break;
                        }
                        needsXor = 1;
                    }
                }
            }

            @Override
            public final Object call() throws Exception {
                // Reads the conversation's target id, app key and type name from the intent
                // extras. The message id defaults to -1 when that extra is absent.
                String targetId = intent.getStringExtra(strings[7]);
                String appKey = intent.getStringExtra(strings[5]);
                String type = intent.getStringExtra(strings[4]);
                long messageId = intent.getLongExtra(strings[0], -1L);
                // ConversationType.valueOf throws IllegalArgumentException for an unknown name and
                // NullPointerException for a missing extra. Either exception leaves call() and
                // goes to TaskRunner.
                InternalConversation conversationChain = ConversationManager.getInstance()
                        .getConversation(ConversationType.valueOf(type), targetId, appKey);
                if (conversationChain != null) {
                    // reset conversation unread count.
                    conversationChain.resetUnreadCount();

                    // If any subscriber listens for NotificationClickEvent, the click is reported
                    // as an event and the app is not launched. Only without subscribers is the
                    // launch activity started.
                    if (EventBus.getDefault().hasSubscriberForEvent(NotificationClickEvent.class)){
                        // When getMessage yields null, the conversation's latest message is used
                        // instead. msg can still be null if that also yields null, and it is
                        // posted as is.
                        Message msg = conversationChain.getMessage(messageId);
                        if (msg == null){
                            msg = conversationChain.getLatestMessage();
                        }
                        NotificationClickEvent event = new NotificationClickEvent(0, strings[2], msg);
                        EventBus.getDefault().post(event);
                    }else {
                        Logger.info(strings[6], strings[1]);
                        // Asks the PackageManager for the launch intent of the app's own package,
                        // the activity marked as its launcher entry.
                        PackageManager pm = context.getPackageManager();
                        Intent activityIntent = pm.getLaunchIntentForPackage(context.getPackageName());
                        startLaunchIntent(context, activityIntent);
                    }
                } else {
                    // With no matching conversation, nothing is reset, posted or launched; only a
                    // warning is logged.
                    Logger.warn(strings[6], strings[3]);
                }
                // The Callable's result carries no data; the task exists only for its side
                // effects.
                return null;
            }
        });
    }

    /**
     * NEW_TASK is needed because the context need not be an Activity. CLEAR_TOP brings an existing
     * instance of the launch activity forward and finishes the activities above it. A null intent,
     * which getLaunchIntentForPackage returns when the package has no launch activity, and
     * ActivityNotFoundException are both only logged, so no exception leaves this method.
     */
    private static void startLaunchIntent(Context context, Intent activityIntent) {
        try{
            if (null != activityIntent){
                activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(activityIntent);
            }else{
                Logger.fatal(strings[2], strings[13]);
            }
        }catch (ActivityNotFoundException anfe){
            Logger.fatal(strings[2], strings[12]);
        }
    }


    /**
     * Delivers each item of a message-list packet to MessageReceiver along with the page index
     * from the packet head, skipping ids seen before.
     */
    private static void handleMessageList(Packet msg) {

        // Gated by the same feature flag as command 48 events; when it is off, the whole list is
        // dropped with an error log.
        if (!Features.isEnabled(strings[5])){
            Logger.error(strings[2], strings[4]);
            return;
        }
        ImProtos.MessageList messageListResp = (ImProtos.MessageList) msg.getBody();
        HeadProtos.Head so = msg.getHead();
        Logger.debug(strings[2], strings[1] + so.getPaging().getTotal());
        // The page index is read only when the paging total is positive; otherwise 0 is passed.
        // For example, a total of 5 with index 2 gives 2, and a total of 0 gives 0 whatever the
        // index says.
        int page_indeix = 0;
        if (so.getPaging().getTotal() > 0) {
            page_indeix = so.getPaging().getIndex();
        }

        // Example: items with ids 7, 8, 7 deliver 7 and 8. The second 7 is skipped, as is any
        // later list that repeats either id.
        for (ImProtos.MessageItem item : messageListResp.getMessagesList()) {
            Logger.verbose(strings[2], strings[0] + item.getMessageId());
            // Skip a message that was already received; the ones after it are still delivered.
            if (pendingMessageIds.contains(item.getMessageId())) {
                Logger.debug(strings[2], strings[3] + item.getMessageId());
                continue;
            }
            // The id is recorded before receive is called, so if receive throws, the id still
            // counts as seen and a later copy is skipped.
            pendingMessageIds.add(item.getMessageId());

            MessageReceiver.getInstance().receive(item, page_indeix);
        }
    }

    /**
     * Builds an ImResponse only when both arrays are present and msgType is 100. Every other case
     * logs and returns null, which handleResponse then treats as a failed response.
     */
    private static ImResponse parseResponse(int msgType, byte[] head, byte[] body) {
        if(head!=null && body !=null){
            JResponse response = null;
            switch (msgType){
                case 100:
                    // ByteBuffer.wrap shares the body array rather than copying it, so ImResponse
                    // reads the caller's bytes directly.
                    response = new ImResponse(head, ByteBuffer.wrap(body));
                    break;
                default:
                    // An unknown message type leaves response null, so the error log and null
                    // return below follow as well.
                    Logger.info(strings[6], strings[10]);
                    break;
            }
            if(response != null){
                Logger.debug(strings[2], strings[8] + response.toString());
                return (ImResponse)response;
            }else{
                Logger.error(strings[2], strings[9]);
                return null;
            }
        }else {
            Logger.error(strings[2], strings[7]);
            return null;
        }
	}
}
