/*
 * A screen that lets the user search for a school of the kind named by the "search_school" extra:
 * 301, 302, or college for any other value, with 303 as the default. Once the trimmed input is
 * longer than one character, each edit or keyboard action queries SchoolApiImpl, using
 * search_college for 303 and search_school otherwise. Callbacks store the results in fields and
 * post the list updates through runOnUiThread. When a school search returns nothing, the list is
 * swapped for an add-school panel. That panel opens SelectHomeTownActivity with request 401, and
 * onActivityResult adds the current keyword as a school in the chosen area, then reruns the
 * search. Tapping a result returns it as JSON under "search_result" with RESULT_OK.
 */
package com.ixtetro.lessthanlover;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lessthanlover.bean.IdentifiedItem;
import com.ixtetro.lover.api.SchoolAddCallback;
import com.ixtetro.lover.api.SearchListener;
import com.ixtetro.lover.api.UserSearchListener;
import com.ixtetro.lover.api.client.SchoolApiImpl;
import com.ixtetro.lover.model.Area2;
import com.ixtetro.lover.model.County;

import java.util.ArrayList;
import java.util.List;

public class SearchSchoolActivity extends BaseActivity
{

	@InjectView(R.id.edittext_search)
	EditText searchEdittext;

	@InjectView(R.id.imgview_delete)
	ImageView imgviewDelete; // 清空输入框按钮

	@InjectView(R.id.listview_shool)
	ListView listviewShool; // 结果列表
	
	@InjectView(R.id.imgview_left_icon)
	ImageView leftIcon;
	
	@InjectView(R.id.text_left)
	TextView leftText;
	@InjectView(R.id.layout_right)
	RelativeLayout layoutRight;
	
	@InjectView(R.id.img_add_school)
	ImageView imgviewAddSchool;
	
	@InjectView(R.id.layout_add_school)
	RelativeLayout layoutAddSchool;
	
	/**
	 * Built once in onCreate with the application context and used for every search; the add call
	 * in onActivityResult builds its own instance from this activity.
	 */
	SchoolApiImpl manager;
	
	/**
	 * Holds both result lists; which setter is called (setSchoolDatas or setCollegeDatas) depends
	 * on schoolType.
	 */
	SchoolAdapter adapter;
	/**
	 * Written by search callbacks and read later inside the posted Runnable, so the search that
	 * finishes last decides what is shown.
	 */
	List<Area2> schoolResults; // 非大学的搜索结果list
	
	List<County> collegeResults; // 大学结果list
	
	
	@SuppressWarnings("static-access")
	@Override
	protected void onActivityResult(int requestCode,
            int resultCode,
            Intent data)
	{
		// Only RESULT_OK is handled; a cancelled area picker leaves the screen as it was.
		if(resultCode == this.RESULT_OK)
		{
			
			
			String result = data.getStringExtra("search_result"); 
			switch(requestCode)
			{
			case 401: // 选择地区后添加学校
				// The picked area arrives as JSON; its id becomes the new school's area id, and
				// its name is the trimmed text currently in the search box.
				IdentifiedItem item = JSON.parseObject(result, IdentifiedItem.class);
				Area2 area = new Area2();
				area.setName(keyword);
				area.setAreaID(item.getId());
				
				
				// 301 maps to type 4 and 302 to type 5; any other schoolType, 303 included, leaves
				// setType uncalled.
				if(schoolType==301)
				{
					area.setType(4);
				}
				else
					if(schoolType==302)
					{
						area.setType(5);
					}
				new SchoolApiImpl(SearchSchoolActivity.this).addSchool(area, new SchoolAddCallback(){

					@Override
					public void onSchoolAdd(int result2)
					{
						// 0 counts as success here; any other code only shows the failure toast.
						if(result2==0)
						{
							runOnUiThread(new Runnable(){

								@Override
								public void run()
								{
									listviewShool.setVisibility(View.VISIBLE);
									layoutAddSchool.setVisibility(View.GONE);

									// Repeats the text watcher's search so the newly added school
									// can appear; a keyword of 0 or 1 characters just shows the
									// list.
									if (keyword.length() > 1)
									{

										if (schoolType != 303)
										{

											manager.search_school(keyword, new UserSearchListener()
											{

												@Override
												public void onSearchDone(int reslt, List<Area2> list)
												{

													if (reslt == 0)
													{

														schoolResults = list;
														runOnUiThread(new Runnable()
														{

															@Override
															public void run()
															{

																// An empty school result hides the list and offers
																// the add-school panel instead.
																if(schoolResults.size()==0) // 没有搜到结果
																{
																	listviewShool.setVisibility(View.GONE);
																	layoutAddSchool.setVisibility(View.VISIBLE);
																}
																else
																{
																	listviewShool.setVisibility(View.VISIBLE);
																	layoutAddSchool.setVisibility(View.GONE);
																}
																adapter.setSchoolDatas(schoolResults);
															}
														});
													}
													else
													{
														listviewShool.setVisibility(View.GONE);
														layoutAddSchool.setVisibility(View.VISIBLE);
													}
												}
											});
										}
										else
										{
											manager.search_college(keyword, new SearchListener()
											{

												@Override
												public void onSearchDone(int reslt, List<County> list)
												{

													if (reslt == 0)
													{

														collegeResults = list;
														runOnUiThread(new Runnable()
														{

															@Override
															public void run()
															{
																adapter.setCollegeDatas(collegeResults);
															}
														});
													}
												}
											});
										}
									}
									else
									{
										listviewShool.setVisibility(View.VISIBLE);
										layoutAddSchool.setVisibility(View.GONE);
									}
									// The success toast is shown as soon as the new search is
									// started, before its results come back.
									Toast.makeText(SearchSchoolActivity.this,R.string.add_area_success, Toast.LENGTH_SHORT).show();
								}
							
							});
						}
						else
						{
							runOnUiThread(new Runnable(){

								@Override
								public void run()
								{
									Toast.makeText(SearchSchoolActivity.this, R.string.add_area_fail, Toast.LENGTH_SHORT).show();
								}
								
							
							});
						}
					}
					
					});
				
				break;
				
				default:
					break;
			}
		}
	}

	/**
	 * Finishes without calling setResult, so the caller receives Activity's default
	 * RESULT_CANCELED and no data.
	 */
	@Override
	public void onBackPressed()
	{
		this.finish();
	}

	/**
	 * The trimmed search text, updated by the text watcher on every edit and read by
	 * onActivityResult when naming the added school.
	 */
	String keyword;

	/**
	 * Chosen from the launching intent; it decides the label, the hint, which API search runs and
	 * the type given to an added school.
	 */
	int schoolType; // 301、302 或 303（默认）
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_school);

		// Must run after setContentView, otherwise the required views cannot be found.
		ButterKnife.inject(this);
		manager = new SchoolApiImpl(MyApplication.getAppContext());

		schoolType = getIntent().getIntExtra("search_school", 303);
		
		
		// The label and hint both use the type's name; the hint fills it into the search_target
		// format string.
		if(schoolType==301)
		{
			leftText.setText(R.string.school_middle);
			searchEdittext.setHint(getResources().getString(R.string.search_target, getResources().getString(R.string.school_middle)));
		}
		else if(schoolType==302)
		{
			leftText.setText(R.string.school_normal);
			searchEdittext.setHint(getResources().getString(R.string.search_target, getResources().getString(R.string.school_normal)));
		}
		 
		else
		{
			leftText.setText(R.string.school_college);
			searchEdittext.setHint(getResources().getString(R.string.search_target, getResources().getString(R.string.school_college)));
		}
		leftIcon.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v)
			{
				onBackPressed();
			}
		});
		// The right-hand header area is unused on this screen; the clear button stays hidden until
		// some text is typed.
		layoutRight.setVisibility(View.GONE);
		imgviewDelete.setVisibility(View.GONE);
		imgviewDelete.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				// Clearing the text triggers onTextChanged, which hides this button again and
				// brings the list back into view.
				searchEdittext.setText("");
			}
		});

		searchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{ // 输入键盘的 搜索键

					@Override
					public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
					{

						// This local keyword shadows the field, so pressing the keyboard action
						// does not change what onActivityResult reads.
						String keyword = view.getText().toString().trim();

						// For example "ab" (length 2) starts a search, while "a" or blank input
						// only shows the list.
						if (keyword.length() > 1)
						{
							// The college branch never switches to the add-school panel, even when
							// the result is empty.
							if (schoolType != 303)
							{
								manager.search_school(keyword, new UserSearchListener()
								{

									@Override
									public void onSearchDone(int reslt, List<Area2> list)
									{

										if (reslt == 0)
										{

											schoolResults = list;
											runOnUiThread(new Runnable()
											{

												@Override
												public void run()
												{
													if(schoolResults.size()==0) // 没有搜到结果
													{
														listviewShool.setVisibility(View.GONE);
														layoutAddSchool.setVisibility(View.VISIBLE);
													}
													else
													{
														listviewShool.setVisibility(View.VISIBLE);
														layoutAddSchool.setVisibility(View.GONE);
													}
													adapter.setSchoolDatas(schoolResults);
												}
											});
										}
										else
										{
											listviewShool.setVisibility(View.GONE);
											layoutAddSchool.setVisibility(View.VISIBLE);
										}

									}
								});
							}
							else
							{
								manager.search_college(keyword, new SearchListener()
								{
									// 大学
									@Override
									public void onSearchDone(int reslt, List<County> list)
									{
										if (reslt == 0)
										{

											collegeResults = list;
											runOnUiThread(new Runnable()
											{

												@Override
												public void run()
												{
													adapter.setCollegeDatas(collegeResults);
												}
											});
										}
									}
								});
							}
						}
						else
						{
							listviewShool.setVisibility(View.VISIBLE);
							layoutAddSchool.setVisibility(View.GONE);
						}
						// Returns true for every actionId, so the keyboard action is always
						// consumed here.
						return true;
					}
				});
		searchEdittext.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{

				// Trimming means an input such as " a " counts as length 1 and starts no search.
				keyword = s.toString().trim();
				if (keyword.length() == 0)
				{
					imgviewDelete.setVisibility(View.GONE);
				}
				else
				{
					imgviewDelete.setVisibility(View.VISIBLE);
				}
				// Each qualifying edit sends a new request, so typing "abc" issues searches for
				// "ab" and then "abc".
				if (keyword.length() > 1)
				{


					if (schoolType != 303)
					{
						manager.search_school(keyword, new UserSearchListener()
						{

							@Override
							public void onSearchDone(int reslt, List<Area2> list)
							{

								if (reslt == 0)
								{

									schoolResults = list;
									runOnUiThread(new Runnable()
									{

										@Override
										public void run()
										{
											
											if(schoolResults.size()==0) // 没有搜到结果
											{
												listviewShool.setVisibility(View.GONE);
												layoutAddSchool.setVisibility(View.VISIBLE);
											}
											else
											{
												listviewShool.setVisibility(View.VISIBLE);
												layoutAddSchool.setVisibility(View.GONE);
											}
											
											adapter.setSchoolDatas(schoolResults);
										}
									});
								}
								else
								{
									listviewShool.setVisibility(View.GONE);
									layoutAddSchool.setVisibility(View.VISIBLE);
								}
							}
						});
					}
					else
					{
						manager.search_college(keyword, new SearchListener()
						{

							@Override
							public void onSearchDone(int reslt, List<County> list)
							{

								if (reslt == 0)
								{

									collegeResults = list;
									runOnUiThread(new Runnable()
									{

										@Override
										public void run()
										{
											adapter.setCollegeDatas(collegeResults);
										}
									});
								}
							}
						});
					}
				}
				else
				{
					listviewShool.setVisibility(View.VISIBLE);
					layoutAddSchool.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{

			}
		});

		// Starts with empty lists; the search callbacks fill them in later.
		adapter = new SchoolAdapter(SearchSchoolActivity.this, this, new ArrayList<Area2>(), new ArrayList<County>());
		listviewShool.setAdapter(adapter);
		listviewShool.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{

				// Sends back whatever the adapter returns for this position, serialized with
				// fastjson, and then closes the screen.
				Object object = listviewShool.getAdapter().getItem(position);
				Intent intent = new Intent();
				intent.putExtra("search_result", JSON.toJSONString(object));
				SearchSchoolActivity.this.setResult(RESULT_OK, intent);
				SearchSchoolActivity.this.finish();
			}
		});
		
		imgviewAddSchool.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v)
			{
				// The request code 401 is the one that onActivityResult handles to add a school.
				Intent intent = new Intent(SearchSchoolActivity.this, SelectHomeTownActivity.class);
				startActivityForResult(intent, 401);
				
			}
			
		});
	}
}
