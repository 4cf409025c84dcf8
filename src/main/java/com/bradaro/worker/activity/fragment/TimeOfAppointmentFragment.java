/*
 * Shows a four-column grid of whole-hour appointment times, built once when the views are ready
 * and handed to TimeOfAppointmentAdapter.
 */
package com.bradaro.worker.activity.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradaro.worker.R;
import com.bradaro.worker.adapter.TimeOfAppointmentAdapter;
import com.bradaro.worker.base.BaseFragment;
import com.bradaro.worker.bean.TimeOfAppointmentBean;
import com.bradaro.worker.databinding.FragmentTimeOfAppointmentBinding;

import java.util.ArrayList;

public class TimeOfAppointmentFragment extends BaseFragment<FragmentTimeOfAppointmentBinding> {

    public TimeOfAppointmentAdapter adapter;
    public ArrayList<TimeOfAppointmentBean> timeSlots;

    public TimeOfAppointmentFragment() {
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        timeSlots = new ArrayList<>();
        // The loop makes whole-hour slots from "8:00" up to "23:00"; the hour stays below 24.
        for (int i = 0; 8 + i < 24; i++) {
            TimeOfAppointmentBean bean = new TimeOfAppointmentBean();
            bean.setTime(8 + i + ":00");
            timeSlots.add(bean);
        }

        adapter = new TimeOfAppointmentAdapter();
        adapter.addData(timeSlots);
        // Sixteen slots in four columns fill four rows, read left to right from 8:00.
        binding.a.setLayoutManager(new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false));
        binding.a.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_time_of_appointment;
    }
}
