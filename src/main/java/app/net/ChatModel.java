package app.net;

public class ChatModel extends BaseChatModel implements PickerConfig {
}
