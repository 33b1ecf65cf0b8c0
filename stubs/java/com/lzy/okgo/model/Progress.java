// Stand-in for OkGo's com.lzy.okgo.model.Progress (OkGo is not served): the app uses it only as a type.
package com.lzy.okgo.model;

public class Progress {
}
