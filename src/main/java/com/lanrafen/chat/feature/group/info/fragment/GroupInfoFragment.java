/*
 * Group info screen built from two chained requests: group info first, then the member list. The
 * member list is rendered with a flag telling whether the current user manages the group. The
 * user's role from the first response decides which management entries are shown, and whether quit
 * or delete is shown. Data is reloaded on every onResume, so changes made in the member, invite or
 * management screens appear on return. Each navigation click passes the group id read from the
 * fragment arguments.
 */
package com.lanrafen.chat.feature.group.info.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.main.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrafen.chat.feature.group.info.GroupInfoActivity;
import com.lanrafen.chat.feature.group.info.fragment.adapter.MemberListAdapter;
import com.lanrafen.chat.feature.group.invitemember.InviteMemberActivity;
import com.lanrafen.chat.feature.group.member.GroupMemberActivity;
import com.lanrafen.chat.feature.group.mgr.GroupMgrActivity;
import com.lanrafen.chat.feature.group.silent.SilentMgrActivity;
import com.nortanex.httpclient.model.response.DelGroupResp;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.httpclient.model.response.GroupUserListResp;
import com.nortanex.httpclient.model.vo.GroupRoleEnum;

import app.net.ActivityEvent2;
import app.net.BaseLoader;
import app.net.GroupApi;
import app.net.GroupApiImpl;
import app.net.InviteButtonItem;
import app.net.MemberItem;
import app.net.ProfileRouter;
import app.net.ToastUtils;

/**
 * 群信息：成员格子（前 15 个，可邀请、可移除），群名，禁言管理和群管理（群主、管理员），退出或解散
 */
public class GroupInfoFragment extends ActivityEvent2 {
    /**
     * The id is stored in arguments so the fragment framework keeps it when it recreates the
     * fragment.
     */
    public static GroupInfoFragment newInstance(String groupId) {
        GroupInfoFragment fragment = new GroupInfoFragment();
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    public GroupApi api = new GroupApiImpl();
    public MemberListAdapter adapter;
    /**
     * Role from the last successful load; null until the first response.
     */
    public GroupRoleEnum role;
    public TextView tv_groupName;
    public View tv_silentMgr;
    public View tv_groupMgr;
    public View btn_quit;
    public View btn_delete;

    public String getGroupId() {
        // requireArguments throws if the fragment was created without arguments.
        return requireArguments().getString("groupId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tio_group_info_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rv_memberList = view.findViewById(R.id.rv_memberList);
        tv_groupName = view.findViewById(R.id.tv_groupName);
        tv_silentMgr = view.findViewById(R.id.tv_silentMgr);
        tv_groupMgr = view.findViewById(R.id.tv_groupMgr);
        btn_quit = view.findViewById(R.id.btn_quit);
        btn_delete = view.findViewById(R.id.btn_delete);

        // Starts with no data; load fills it.
        adapter = new MemberListAdapter(null, rv_memberList);
        adapter.setOnItemClickListener(this::onItemClick);
        view.findViewById(R.id.tv_allMember).setOnClickListener(v -> GroupMemberActivity.start(getActivity(), getGroupId()));
        tv_silentMgr.setOnClickListener(v -> SilentMgrActivity.start(getActivity(), getGroupId()));
        tv_groupMgr.setOnClickListener(v -> GroupMgrActivity.start(getActivity(), getGroupId()));
        // Quitting or deleting finishes the whole host activity on success, so the user leaves the
        // group screen; a failure keeps it open and shows the message.
        btn_quit.setOnClickListener(v -> api.quitGroup(getGroupId(), new BaseLoader.Callback<String>() {
            @Override
            public void onSuccess(String data) {
                requireActivity().finish();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }
        }));
        btn_delete.setOnClickListener(v -> api.deleteGroup(getGroupId(), new BaseLoader.Callback<DelGroupResp>() {
            @Override
            public void onSuccess(DelGroupResp data) {
                requireActivity().finish();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    public void load() {
        api.fetchGroupInfo(getGroupId(), null, new BaseLoader.Callback<GroupInfoResp>() {
            @Override
            public void onSuccess(GroupInfoResp data) {
                // The response can arrive after the view is destroyed; the guard stops it from
                // touching views or calling requireActivity then.
                if (getView() == null) {
                    return;
                }
                role = GroupRoleEnum.codeOf(data.groupuser.grouprole);
                // For example, an owner sees silent management, group management and delete, but
                // not quit. An admin sees only silent management and quit. A plain member sees
                // quit only.
                boolean manager = role == GroupRoleEnum.OWNER || role == GroupRoleEnum.MGR;
                ((GroupInfoActivity) requireActivity()).getTitleBar().setTitle(getString(R.string.group_info) + "(" + data.group.joinnum + ")");
                tv_groupName.setText(getString(R.string.group_name, data.group.name));
                tv_silentMgr.setVisibility(manager ? View.VISIBLE : View.GONE);
                tv_groupMgr.setVisibility(role == GroupRoleEnum.OWNER ? View.VISIBLE : View.GONE);
                btn_quit.setVisibility(role == GroupRoleEnum.OWNER ? View.GONE : View.VISIBLE);
                btn_delete.setVisibility(role == GroupRoleEnum.OWNER ? View.VISIBLE : View.GONE);
                // Members are fetched only after info succeeds because setMembers needs the
                // manager flag. The view guard is repeated because this second response can also
                // outlive the view.
                api.fetchGroupUsers(getGroupId(), null, new BaseLoader.Callback<GroupUserListResp>() {
                    @Override
                    public void onSuccess(GroupUserListResp users) {
                        if (getView() != null) {
                            adapter.setMembers(manager, users, true);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A member row opens that member's profile within the group. A button row opens the invite
        // screen if it is the invite button; any other button row opens the full member list.
        MemberItem item = this.adapter.getData().get(position);
        if (item.member != null) {
            ProfileRouter.start(requireActivity(), getGroupId(), String.valueOf(item.member.uid));
        } else if (item.button instanceof InviteButtonItem) {
            InviteMemberActivity.start(getActivity(), getGroupId());
        } else {
            GroupMemberActivity.start(getActivity(), getGroupId());
        }
    }
}
