/*
 * Shows a vertical list of dubbing samples and opens a dubbing screen for the sample the user
 * picks. When the tab becomes visible, setUserVisibleHint calls load(), which starts one LoadData
 * task. That task sends a request through DubbingDataOKHttp, then polls the static
 * DubbingData.ComSampleData and copies it into mSampleList. On success, onPostExecute builds the
 * adapter and only then calls initListener. The click handler matches each anchor name against
 * DubbingData.AnchorData to add head and acoustic extras to the Intent.
 */
package com.jx.jzvoicer.Fragment.SampleTab;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzvoicer.Bean.DisplayBean.DisplaySample;
import com.jx.jzvoicer.Dubbing.ActivityMultiDubbing;
import com.jx.jzvoicer.Dubbing.ActivityTtsBasic;
import com.jx.jzvoicer.Dubbing.BeanDubService;
import com.jx.jzvoicer.Dubbing.DubbingData;
import com.jx.jzvoicer.Dubbing.DubbingDataOKHttp;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Utils.UtilsToast;

import java.util.ArrayList;
import java.util.List;

public class FragmentCommonSample extends Fragment {
  private Context mContext;
  private View rootView;
  private RecyclerView recyclerView;
  private ProgressBar progressBar;
  /**
   * Filled on the background thread and read by the adapter and click handler; an empty list is
   * what makes load() start fetching, and both onDestroyView and onDestroy clear it.
   */
  private List<DisplaySample> mSampleList = new ArrayList<DisplaySample>();
  /**
   * Non-null only while a task is pending, so load() never starts a second task before
   * onPostExecute or onDestroy resets it to null.
   */
  private LoadData loadData;
  private SharedPreferences sharedPreferences;
  /**
   * Assigned only after a successful load, and initListener dereferences it, so it must not run
   * earlier.
   */
  private AdapterSample adapter;

  /**
   * Android re-creates fragments through a public no-argument constructor; in that case mContext
   * comes from onAttach.
   */
  public FragmentCommonSample() {
  }

  /**
   * mContext is used for the layout manager, the adapter and every Intent. After the no-argument
   * constructor, onAttach sets it.
   */
  public FragmentCommonSample(Context mContext) {
    this.mContext = mContext;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // A context given to the constructor is kept in preference to the attach context.
    if (mContext == null) {
      mContext = context;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The next view loads the list again, so its RecyclerView gets an adapter.
    mSampleList.clear();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.activity_com_sample_recycler, container, false);
    // These preferences are handed to the adapter when it is built in onPostExecute.
    sharedPreferences = getActivity().getSharedPreferences("userdata", Context.MODE_PRIVATE);
    recyclerView = rootView.findViewById(R.id.com_sample_recycle);
    progressBar = rootView.findViewById(R.id.com_sample_pb);
    return rootView;
  }


  private void load() {
    // Calls made while the list already holds items do nothing, so showing the tab again does not
    // reload it.
    if (mSampleList.size() == 0) {
      if (progressBar != null) {
        progressBar.setVisibility(View.VISIBLE);
      }
      if (loadData == null) {
        loadData = new LoadData();
        loadData.execute();
      }
      Log.w("TAGCommonSample", "几次");
    }
  }

  private void initListener() {
    adapter.setOnInnerItemOnClickListener(new AdapterSample.InnerItemOnclickListener() {
      @Override
      public void itemClick(int pos, View v) {
        switch (v.getId()) {
          case R.id.img_sample_use:
            // With no anchor data loaded, the head and acoustic lookups could not match, so the
            // user gets a toast and no screen opens.
            if (DubbingData.AnchorData.size() != 0) {
              // A single-anchor sample uses only index 0 of its name, pinyin and content lists.
              if (mSampleList.get(pos).isSingle_anchor()) {
                String anchor_head = null;
                String acoustic = null;
                // The first entry with an equal name wins; with no match, anchor_head and acoustic
                // go into the Intent as null.
                for (int i = 0; i < DubbingData.AnchorData.size(); i++) {
                  if (mSampleList.get(pos).getAnchorName().get(0).equals(DubbingData.AnchorData.get(i).getAnchor_name())) {
                    anchor_head = DubbingData.AnchorData.get(i).getAnchor_head();
                    acoustic = DubbingData.AnchorData.get(i).getAcoustic();
                    break;
                  }
                }

                Intent intent = new Intent();
                intent.setClass(mContext, ActivityTtsBasic.class);
                intent.putExtra("sample_anchor_name", mSampleList.get(pos).getAnchorName().get(0));
                intent.putExtra("sample_anchor_english", mSampleList.get(pos).getAnchorPY().get(0));
                intent.putExtra("sample_content", mSampleList.get(pos).getContents().get(0));
                intent.putExtra("sample_anchor_head", anchor_head);
                intent.putExtra("sample_anchor_acoustic", acoustic);
                startActivity(intent);
              } else {
                ArrayList<String> sample_anchor_head_list = new ArrayList<>();
                ArrayList<String> sample_anchor_acoustic_list = new ArrayList<>();
                // An anchor name with no match in AnchorData adds null to the head and acoustic
                // lists, so positions line up with the name list by index.
                for (int i = 0; i < mSampleList.get(pos).getAnchorName().size(); i++) {
                  for (int j = 0; j < DubbingData.AnchorData.size(); j++) {
                    if (mSampleList.get(pos).getAnchorName().get(i).equals(DubbingData.AnchorData.get(j).getAnchor_name())) {
                      sample_anchor_head_list.add(DubbingData.AnchorData.get(j).getAnchor_head());
                      sample_anchor_acoustic_list.add(DubbingData.AnchorData.get(j).getAcoustic());
                      break;
                    }
                  }
                  // Example: names [A, B] with only A in AnchorData. At i = 1 no entry is added,
                  // so the size stays 1, equals i, and null is appended, giving [headA, null].
                  if (sample_anchor_head_list.size() == i) {
                    sample_anchor_head_list.add(null);
                    sample_anchor_acoustic_list.add(null);
                  }
                }
                Intent intent = new Intent();
                intent.setClass(mContext, ActivityMultiDubbing.class);
                intent.putExtra("isSent", true);
                // These casts need the DisplaySample getters to return ArrayList instances; any
                // other List type throws ClassCastException here.
                intent.putStringArrayListExtra("sample_anchor_name_list", (ArrayList<String>) mSampleList.get(pos).getAnchorName());
                intent.putStringArrayListExtra("sample_anchor_py_list", (ArrayList<String>) mSampleList.get(pos).getAnchorPY());
                intent.putStringArrayListExtra("sample_anchor_content_list", (ArrayList<String>) mSampleList.get(pos).getContents());
                intent.putStringArrayListExtra("sample_anchor_charge_list", (ArrayList<String>) mSampleList.get(pos).getCharge());
                intent.putStringArrayListExtra("sample_anchor_head_list", sample_anchor_head_list);
                intent.putStringArrayListExtra("sample_anchor_acoustic_list", sample_anchor_acoustic_list);
                startActivity(intent);
              }
            } else {
              UtilsToast toast = new UtilsToast(mContext, "主播信息未加载完全");
              toast.show(0, Gravity.CENTER);
            }
            break;
        }
      }
    });
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (!isVisibleToUser && AdapterSample.blSampleMyHolder()) {
      AdapterSample.sample_try_listen_end();

    }
    // Loading is triggered by visibility rather than by view creation.
    if (isVisibleToUser) {
      load();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mSampleList.clear();
    // cancel(true) interrupts the sleeping worker, so Thread.sleep throws and the task returns -1.
    // AsyncTask then skips onPostExecute for a cancelled task.
    if (loadData != null) {
      loadData.cancel(true);
      loadData = null;
    }

  }

  /**
   * As an inner class, it writes the fragment's mSampleList, adapter and loadData fields directly.
   */
  class LoadData extends AsyncTask<String, Integer, Integer> {

    public LoadData() {
    }

    @Override
    protected Integer doInBackground(String... strings) {
      try {
        //1、补齐 Data参数，发送请求
        BeanDubService mService = BeanDubService.getInstance();
        DubbingDataOKHttp.GetHttpData(mService.getDubDataParam(null, null), mService.getHostSample(), mService.getUrlBase(), "comSampleInfo");
        //2、请求返回后 解析返回的数据，重试8次，每次等待500ms
        for (int i = 0; i < 4 * 2; i++) {
          Thread.sleep(500);
          //每次等待后如果不为空，则 退出循环
          if (DubbingData.ComSampleData.size() != 0) {
            // Only the items present at this moment are copied; anything added to ComSampleData
            // later does not reach this list.
            mSampleList.addAll(DubbingData.ComSampleData);
            return 1;
          }
        }
        // After about 4 seconds (8 × 500 ms) with no data, the task fails. The progress bar stays
        // visible, and the next load() call can retry once loadData is cleared.
        return -1;
      } catch (Exception e) {
        e.printStackTrace();
      }
      return -1;
    }

    @Override
    protected void onPostExecute(Integer integer) {
      // On -1, no layout manager or adapter is set, so the list stays empty under the progress
      // bar.
      if (integer == 1) {
        progressBar.setVisibility(View.GONE);
        //更新活动面板
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new AdapterSample(mContext, mSampleList, FragmentCommonSample.this, sharedPreferences);
        // The listener is attached before setAdapter, so rows are clickable as soon as they are
        // bound.
        initListener();
        recyclerView.setAdapter(adapter);
      }
      // Clearing the reference lets a later load() start a fresh task, for example after
      // onDestroyView has emptied the list.
      if (loadData != null) {
        loadData = null;
      }
    }

  }


}
