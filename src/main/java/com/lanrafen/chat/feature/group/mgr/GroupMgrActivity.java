/*
 * Owner's management screen: lists group members and toggles a tapped member between admin and
 * plain member. The title bar's right button toggles mute for the whole group. Each successful
 * role change reloads the full list so rows show the roles the server now holds; mute only shows a
 * toast for the returned state. The group id comes from the launching intent's extra set by start.
 */
package com.lanrafen.chat.feature.group.mgr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.chat.main.R;

import com.nortanex.httpclient.model.request.GroupManagerReq;
import com.nortanex.httpclient.model.request.GroupUserListReq;
import com.nortanex.httpclient.model.response.GroupUserListResp;
import com.nortanex.httpclient.model.vo.GroupRoleEnum;

import app.net.BaseActivity2;
import app.net.BaseLoader;
import app.net.GroupApi;
import app.net.GroupApiImpl;
import app.net.GroupMemberAdapter;
import app.net.SimpleCallback;
import app.net.TioGroupMgrActivityBinding;
import app.net.ToastUtils;

/**
 * 群管理（群主）：点成员设为或取消管理员，标题栏右侧开关全员禁言
 */
public class GroupMgrActivity extends BaseActivity2 {

    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, GroupMgrActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    public TioGroupMgrActivityBinding binding;
    public final GroupMemberAdapter adapter = new GroupMemberAdapter();
    public final GroupApi api = new GroupApiImpl();

    /**
     * Read from the intent on each call; null if the activity was started without that extra.
     */
    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and bound before setContentView so the binding's fields are
        // ready; setContentView then attaches the same root.
        View root = getLayoutInflater().inflate(R.layout.tio_group_mgr_activity, null);
        binding = DataBindingUtil.bind(root);
        setContentView(root);
        binding.titleBar.setTitle(getString(R.string.group_mgr));
        binding.titleBar.getTvRight().setText(R.string.group_mute_all);
        binding.titleBar.getTvRight().setOnClickListener(v -> api.muteGroup(getGroupId(), new BaseLoader.Callback<String>() {
            @Override
            public void onSuccess(String state) {
                // The response string is the new state: "1" shows the on message, and anything
                // else shows the off message.
                ToastUtils.show(getString("1".equals(state) ? R.string.group_mute_all_on : R.string.group_mute_all_off));
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }
        }));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Looks up the member by position at tap time, so it reads the data loaded last.
        adapter.setOnItemClickListener((a, view, position) -> toggleManager(adapter.getData().get(position)));
        load();
    }

    public void load() {
        new GroupUserListReq("1", getGroupId(), null).executeNetworkAsync(new SimpleCallback<GroupUserListResp>() {
            @Override
            public void onSuccess(GroupUserListResp data) {
                // Replaces the whole list each time, so a reload after a role change leaves no
                // stale rows.
                adapter.setNewData(data.list);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    private void toggleManager(GroupUserListResp.GroupMember member) {
        // A current admin becomes a plain member; anyone else, for example a plain member, is made
        // admin.
        GroupRoleEnum role = member.grouprole == GroupRoleEnum.MGR.code ? GroupRoleEnum.MEMBER : GroupRoleEnum.MGR;
        new GroupManagerReq(getGroupId(), String.valueOf(member.uid), String.valueOf(role.code)).executeNetworkAsync(new SimpleCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // Reloads rather than patching the row, so the list shows what the server saved.
                load();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
