/*
 * Static facade over one shared TaskClient for grabbing, posting and listing tasks. Each method
 * forwards to the client and wraps the caller's callback in a relay class. Only posting does extra
 * work: it turns the chosen users into a list of ids and packs them with the title and content
 * into a Recruitment.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lover.api.GrabTaskCallback;
import com.ixtetro.lover.api.GrabbedTasksCallback;
import com.ixtetro.lover.api.PostTaskCallback;
import com.ixtetro.lover.api.SubmitTasksCallback;
import com.ixtetro.lover.api.client.TaskClient;
import com.ixtetro.lover.model.Recruitment;
import com.ixtetro.lover.model.UserDetail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskApi
{

    private static TaskClient taskApi = new TaskClient(MyApplication.getAppContext());

    public static void GrabTask(long userId, long taskId, GrabTaskCallback callback)
    {
        taskApi.grabTask(userId, taskId, new GrabTaskRelay(callback));
    }

    public static void PostTask(long userId, String title, String content, List<UserDetail> users, PostTaskCallback callback)
    {
        // Ids keep the order of the users list; an empty list yields an empty enlisted list, and a
        // null list throws before anything is sent.
        List<Long> enlisted = new ArrayList<Long>();
        Iterator<UserDetail> iterator = users.iterator();
        while (iterator.hasNext())
            enlisted.add(Long.valueOf(iterator.next().getUser_id()));
        Recruitment recruitment = new Recruitment();
        recruitment.setUser_id(userId);
        recruitment.setContent(content);
        recruitment.setTitle(title);
        recruitment.setEnlisted(enlisted);
        taskApi.postTask(recruitment, new PostTaskRelay(callback));
    }

    public static void getMyGotTask(long userId, GrabbedTasksCallback callback)
    {
        taskApi.getMyGrabbedTasks(userId, new GrabbedTasksRelay(callback));
    }

    public static void getMyTask(long userId, SubmitTasksCallback callback)
    {
        taskApi.getMySubmitTasks(userId, new SubmitTasksRelay(callback));
    }

}
